/*
 * Goods details screen that inflates activity_bargaingoods and binds imageBack with ButterKnife.
 * It attaches no listener to that view, and it loads no data and reads nothing from the intent.
 */
package com.dorvedex.android.home.ui;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;

/**
 * 商品详情
 */
public class BargainGoodsDetailsActivity extends BaseAppCompatActivity {
    @BindView(R.id.imageBack)
    ImageView imageBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bargaingoods);
        // Binding runs after setContentView, so the imageBack lookup finds the view in the
        // inflated layout.
        ButterKnife.bind(this);
    }
}

/*
 * Shows the confirmation screen that opens after a repair request is accepted, under the same
 * repair title; either the back arrow or the finish button closes it.
 */
package com.dorvedex.android.housewarranty.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;

public class RepairFinishActivity extends BaseAppCompatActivity {

    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.btnFinish)
    Button btnFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repairfinish);
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    private void initView() {
        textTitle.setText("房屋报修");
    }

    @OnClick({R.id.imageBack, R.id.btnFinish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.btnFinish:
                // Closes only this screen. SelfHelpActivity finished itself before starting this
                // one, so the user lands on whatever was below it, such as RepairActivity.
                finish();
                break;
        }
    }
}

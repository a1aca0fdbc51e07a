/*
 * Shows the product passed in by the caller and lets the user choose between refund and exchange.
 * initView copies image, title, des, orderId, goodsId and payFee from the launching intent into
 * fields and displays the image, title and description. Each option row then starts RefundActivity
 * or ExchangeActivity with those same six values under the same keys.
 */
package com.dorvedex.android.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.utils.ImageUtils;

public class ThGoodsActivity extends BaseAppCompatActivity {

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.imageGoods)
    ImageView imageGoods;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textDes)
    TextView textDes;
    @BindView(R.id.layoutTk)
    LinearLayout layoutTk;
    @BindView(R.id.layoutHh)
    LinearLayout layoutHh;
    @BindView(R.id.viewStatus)
    View viewStatus;

    private String image;
    private String title;
    private String des;
    /**
     * -1 when the launching intent has no orderId extra; passed on unchanged.
     */
    private int orderId;
    /**
     * Kept as the string from the intent and forwarded without parsing.
     */
    private String payFee;
    /**
     * Read from and forwarded under the goodsId key, not under an itemId key.
     */
    private int itemId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thgoods);
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    private void initView() {
        textTitle.setText("退货换货");
        Intent intent = getIntent();
        // Without an intent the fields stay null or 0, and those values are what the option rows
        // forward.
        if (intent!=null){
            image = intent.getStringExtra("image");
            title = intent.getStringExtra("title");
            des = intent.getStringExtra("des");
            orderId = intent.getIntExtra("orderId", -1);
            itemId = intent.getIntExtra("goodsId", -1);
            payFee = intent.getStringExtra("payFee");

            ImageUtils.getPic(image,imageGoods,context);
            textName.setText(title);
            textDes.setText(des);
        }
    }

    @OnClick({R.id.imageBack, R.id.layoutTk, R.id.layoutHh})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.layoutTk:
                // Refund and exchange receive identical extras; only the target activity differs.
                intent = new Intent(this, RefundActivity.class);
                intent.putExtra("image", image);
                intent.putExtra("title", title);
                intent.putExtra("des", des);
                intent.putExtra("orderId", orderId);
                intent.putExtra("payFee", payFee);
                intent.putExtra("goodsId", itemId);
                startActivity(intent);
                break;
            case R.id.layoutHh:
                intent = new Intent(this, ExchangeActivity.class);
                intent.putExtra("image", image);
                intent.putExtra("title", title);
                intent.putExtra("des", des);
                intent.putExtra("orderId", orderId);
                intent.putExtra("payFee", payFee);
                intent.putExtra("goodsId",itemId);
                startActivity(intent);
                break;
        }
    }
}

/*
 * Confirmation screen shown after an order has been activated. It displays the message passed in
 * the "data" extra under a fixed title, and both the back arrow and the finish button simply close
 * the screen. Because the previous screen already finished itself, closing here returns to
 * whatever came before it.
 */
package com.dorvedex.android.mine.ui;

import android.content.Intent;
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

public class ActivationSuccessActivity extends BaseAppCompatActivity {


    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textJhContent)
    TextView textJhContent;
    @BindView(R.id.btnJhFinish)
    Button btnJhFinish;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activationsuccess);
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // If the extra is missing, data is null and the TextView shows empty text.
        String data=intent.getStringExtra("data");

        textJhContent.setText(data);
        textTitle.setText("激活服务");

    }


    @OnClick({R.id.imageBack, R.id.btnJhFinish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                finish();
                break;
            // Both buttons call finish(), so they behave the same; there is no other exit path to
            // differentiate.
            case R.id.btnJhFinish:
                finish();
                break;
        }
    }

}

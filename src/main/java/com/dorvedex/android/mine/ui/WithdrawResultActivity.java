/*
 * Shows a withdrawal result page: onCreate inflates the layout, binds the views, adjusts the
 * status bar and sets the title. Only the title is filled in here; the amount, order-number and
 * time views keep whatever the layout gives them. The back image and the finish button both just
 * call onBackPressed.
 */
package com.dorvedex.android.mine.ui;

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

public class WithdrawResultActivity extends BaseAppCompatActivity {

    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.btnFinish)
    Button btnFinish;
    @BindView(R.id.textTXMoney)
    TextView textTXMoney;
    @BindView(R.id.textTxOrderNum)
    TextView textTxOrderNum;
    @BindView(R.id.textTxdzTime)
    TextView textTxdzTime;
    @BindView(R.id.textTxcjTime)
    TextView textTxcjTime;
    @BindView(R.id.textTxclTime)
    TextView textTxclTime;
    @BindView(R.id.textWithdrawType)
    TextView textWithdrawType;
    @BindView(R.id.textMoney)
    TextView textMoney;
    @BindView(R.id.textCjTime)
    TextView textCjTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawresult);
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        // Takes viewStatus, so it must follow ButterKnife.bind, which fills that field.
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    private void initView() {
        textTitle.setText("余额提现");
    }

    @OnClick({R.id.imageBack, R.id.btnFinish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The two cases fall through deliberately, so both ids share the same back action.
            case R.id.imageBack:
            case R.id.btnFinish:
                onBackPressed();
                break;
        }
    }
}

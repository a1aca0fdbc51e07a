/*
 * Shows the house repair entry screen and routes its taps to one of several actions: going back,
 * opening the self-service repair form, starting a SevenMoorHelper session with a preset Chinese
 * request message, or opening the phone dialer. onCreate binds the views before anything touches
 * them, and a single click handler dispatches on the tapped view's id.
 */
package com.dorvedex.android.housewarranty.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.utils.SevenMoorHelper;

public class RepairActivity extends BaseAppCompatActivity {

    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.layoutSelfHelp)
    RelativeLayout layoutSelfHelp;
    @BindView(R.id.layoutOnLineRepair)
    RelativeLayout layoutOnLineRepair;
    @BindView(R.id.btnRepair)
    Button btnRepair;
    @BindView(R.id.btnCall)
    Button btnCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair);
        // Must follow setContentView, because the binding looks views up in the window's decor
        // view. It must also come before the next three calls, which read viewStatus and
        // textTitle.
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    private void initView() {
        textTitle.setText("房屋报修");
    }

    /**
     * The last three ids have no fields and serve only as click sources. Any id listed here needs
     * a matching case below, or tapping it does nothing.
     */
    @OnClick({R.id.imageBack, R.id.layoutSelfHelp, R.id.layoutOnLineRepair, R.id.btnRepair, R.id.btnCall, R.id.btnClean, R.id.btnJc, R.id.btnSt})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.layoutSelfHelp:
                intent = new Intent(this, SelfHelpActivity.class);
                startActivity(intent);
                break;
            case R.id.layoutOnLineRepair:
                // Unlike the button cases below, this call passes no preset request text.
                SevenMoorHelper.getSevenMoorHelper().setInitSdk(this,"","","");
                break;
            case R.id.btnRepair:
                // Each button case sends a fixed request text: repair here, then cleaning,
                // inspection and unblocking below.
                SevenMoorHelper.getSevenMoorHelper().hadMsgInitSdk(this,"您好，我需要维修服务。");
                break;
            case R.id.btnCall:
                callPhone("400-000-0000");
                break;
            case R.id.btnClean:
                SevenMoorHelper.getSevenMoorHelper().hadMsgInitSdk(this,"您好，我需要清洗服务。");
                break;
            case R.id.btnJc:
                SevenMoorHelper.getSevenMoorHelper().hadMsgInitSdk(this,"您好，我需要检测服务。");
                break;
            case R.id.btnSt:
                SevenMoorHelper.getSevenMoorHelper().hadMsgInitSdk(this,"您好，我需要疏通服务。");
                break;
        }
    }

    /**
     * 打电话工具方法
     * @param phone
     */
    public void callPhone(String phone){
        // ACTION_DIAL only opens the dialer with the number filled in, for example
        // tel:400-000-0000. The user still places the call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri uri = Uri.parse("tel:"+ phone);
        intent.setData(uri);
        startActivity(intent);
    }
}

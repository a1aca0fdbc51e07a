/*
 * Shows the installed version name on a screen with a title and a back button. onCreate sets the
 * layout, binds the views and sizes the status-bar spacer. initView then sets the title, wires the
 * back button and reads the version from the package manager.
 */
package com.dorvedex.android.mine.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;

public class VersionMsgActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_versionmsg);
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        // Must follow ButterKnife.bind, because viewStatus stays null until binding runs.
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textVersion)
    TextView textVersion;

    private void initView() {
        textTitle.setText("关于版本");
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        try {
            // Flag 0 requests no extra package details; versionName is part of the basic record.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            textVersion.setText("版本:" + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Runs a QR-code camera scanner and returns the first non-empty decoded text to the caller. The
 * text goes back as the "data" extra with RESULT_OK. The camera and scan frame start in onStart
 * and the camera stops in onStop, so scanning runs only while the screen is visible. Decoded text
 * arrives through the QRCodeView.Delegate callback, and the scanner view is released in onDestroy.
 */
package com.dorvedex.android.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.utils.LogUtils;
import com.dorvedex.android.utils.TypeHelper;

public class ScanActivity extends BaseAppCompatActivity implements QRCodeView.Delegate {
    @BindView(R.id.zxingview_scan)
    ZXingView zxingview_scan;
    @BindView(R.id.imageBack)
    ImageView imageBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        ButterKnife.bind(this);

        // Registers this activity to receive decode results and camera events from the scanner
        // view.
        zxingview_scan.setDelegate(this);

        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtils.i("code32",result+"-------------------扫描结果----------------------");
        vibrate();
        // Spotting restarts before the result is checked. An empty result therefore leaves the
        // scanner searching for another code.
        zxingview_scan.startSpot();
        if(!TypeHelper.isNullOrEmpty(result)) {//不为空说明扫描成功
            zxingview_scan.stopCamera();//成功后停止扫描和预览
            Intent itScan = new Intent();
            itScan.putExtra("data", result);
            setResult(RESULT_OK, itScan);
            finish();
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    /**
     * 震动显示扫描到数据
     *
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 1000 milliseconds as feedback on each decode, including empty ones.
        vibrator.vibrate(1000);
    }

    @Override
    protected void onStart() {
        super.onStart();
        zxingview_scan.startCamera();
        zxingview_scan.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        // The camera is stopped before super.onStop, so the preview is released whenever the
        // activity is no longer visible.
        zxingview_scan.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zxingview_scan.onDestroy();//销毁二维码扫描控件
        super.onDestroy();
    }
}

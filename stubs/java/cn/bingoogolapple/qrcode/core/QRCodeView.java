// Stand-in for BGAQRCode's QRCodeView: no camera; each startSpot decodes, on the main looper, the picture file named by system property stub.qrcode.image and hands the text to the Delegate (onScanQRCodeOpenCameraError when nothing is set or nothing decodes).
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    protected Delegate mDelegate;
    private boolean cameraOpen;

    private final Runnable spotTask = new Runnable() {
        @Override
        public void run() {
            if (!cameraOpen || mDelegate == null) {
                return;
            }
            String image = System.getProperty("stub.qrcode.image", "");
            String result = image.isEmpty() ? null : decodePicture(image);
            if (result == null) {
                mDelegate.onScanQRCodeOpenCameraError();
            } else {
                mDelegate.onScanQRCodeSuccess(result);
            }
        }
    };

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Text of the code in the picture file at path, or null when none is found. */
    protected abstract String decodePicture(String path);

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
        cameraOpen = true;
    }

    public void stopCamera() {
        cameraOpen = false;
        handler.removeCallbacks(spotTask);
    }

    public void startSpot() {
        startCamera();
        handler.removeCallbacks(spotTask);
        handler.post(spotTask);
    }

    public void startSpotAndShowRect() {
        startSpot();
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }
}

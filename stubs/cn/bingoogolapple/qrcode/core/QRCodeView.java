// Stands in for BGAQRCode's QRCodeView (cn.bingoogolapple.qrcode.core, not served by the
// registry). The live scanner is a camera device: this plain stand-in takes the calls to start,
// stop and light the camera, has no camera behind it, and never scans a frame, so its delegate
// hears of no code. Decoding a chosen picture goes through BGAQRCodeUtil and zxing.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import java.util.Map;

public abstract class QRCodeView extends RelativeLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
    }

    public void setType(BarcodeType barcodeType, Map<?, ?> hintMap) {
    }

    public void startCamera() {
    }

    public void stopCamera() {
    }

    public void startSpotAndShowRect() {
    }

    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
    }
}

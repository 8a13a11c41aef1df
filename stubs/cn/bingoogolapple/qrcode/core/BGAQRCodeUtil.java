// Stands in for BGAQRCode's BGAQRCodeUtil (cn.bingoogolapple.qrcode.core, not served by the
// registry): loads a picture small enough to decode; the decoding itself is zxing's (served).
package cn.bingoogolapple.qrcode.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BGAQRCodeUtil {
    /** Longest side, in pixels, of the bitmap handed to the decoder. */
    private static final int MAX_SIDE = 1024;

    private BGAQRCodeUtil() {
    }

    /** The picture at this path, scaled down by a power of two until its longest side fits MAX_SIDE; null if it can't be read. */
    public static Bitmap getDecodeAbleBitmap(String picturePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picturePath, options);
        int side = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (side / sample > MAX_SIDE) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(picturePath, options);
    }
}

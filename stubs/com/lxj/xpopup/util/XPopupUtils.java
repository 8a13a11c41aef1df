// Stands in for XPopup's com.lxj.xpopup.util.XPopupUtils (not served): window sizes the popups
// size themselves by, read from the device's display.
package com.lxj.xpopup.util;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public class XPopupUtils {
    private XPopupUtils() {}

    private static Point realSize(Context context) {
        Point size = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealSize(size);
        return size;
    }

    /** The whole screen's height, system bars included. */
    public static int getScreenHeight(Context context) {
        return realSize(context).y;
    }

    /** The whole screen's width. */
    public static int getScreenWidth(Context context) {
        return realSize(context).x;
    }

    /** The height the app's window gets. */
    public static int getAppHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The width the app's window gets. */
    public static int getAppWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

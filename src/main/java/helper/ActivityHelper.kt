/*
 * Lays an activity's content out under a transparent status bar.
 */
package helper

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

object ActivityHelper {
    /**
     * 内容延伸到透明状态栏下（与 BaseActivity 的全屏设置相同）
     */
    fun applyWindow(activity: Activity) {
        val window = activity.window
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Without this flag the window does not draw the status bar background, and statusBarColor
        // has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * @param fullScreen true 时同 applyWindow
     */
    fun attach(activity: Activity, fullScreen: Boolean) {
        // When fullScreen is false, the window is left as it is.
        if (fullScreen) applyWindow(activity)
    }
}

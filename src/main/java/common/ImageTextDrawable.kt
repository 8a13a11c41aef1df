package common

import android.content.Context
import android.widget.Toast
import com.kaopiz.kprogresshud.KProgressHUD

/**
 * 页面基类用的提示：加载框和 Toast。
 * The loading HUD and the toast message that the base activity and fragment show.
 */
object ImageTextDrawable {

    @JvmStatic
    fun createHud(context: Context): KProgressHUD {
        return KProgressHUD.create(context).setCancellable(false)
    }

    @JvmStatic
    fun showMessage(context: Context, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

/*
 * Gates paid features on VIP status or remaining free uses, and also offers date, screen-size and
 * keyboard helpers. The callback path checks VIP first, then a local allowance in AppOnlineConfig,
 * and only then asks the server's reduceDay endpoint, answering through FreeCountCallback.
 * haveFreeCount runs the same server check as a suspending call on the IO dispatcher. Both paths
 * share CameraSettings.freeCount: it is replaced by the server's count when that count is lower or
 * the local value is -1. The remaining helpers are stateless wrappers over Calendar, TimeUtils,
 * WindowManager and InputMethodManager.
 */
package com.beltetec.mm.utils

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.beltetec.mm.beans.FreeCount
import com.beltetec.mm.config.AppConfig
import com.beltetec.mm.config.AppOnlineConfig
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.config.UserManager
import http.HttpUtil
import api.ApiUrls
import callback.HttpCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Date

object AppUtil {
    /** VIP 或有免费次数时执行 onSuccess，否则执行 onFail */
    fun requireVipOrFreeCount(onSuccess: () -> Unit, onFail: (() -> Unit)? = null) {
        if (UserManager.isVip) {
            onSuccess()
            return
        }

        // 先使用本地免费次数
        if (AppOnlineConfig.hasFreeNewCountLeft()) {
            // While the local allowance lasts, no network call is made, and onSuccess runs
            // synchronously on the caller's thread.
            AppOnlineConfig.incrementFreeNewCount()
            onSuccess()
            return
        }

        // 否则扣减次数并请求服务器
        CameraSettings.freeCount--
        val equipmentCode = UserManager.equipmentCode
        val url = ApiUrls.buildUrl("/userInfo/reduceDay") + "?equipmentCode=" + equipmentCode
        // The result arrives later through FreeCountCallback, so this method returns before either
        // callback runs.
        HttpUtil.get(url, null, FreeCountCallback(onSuccess, onFail))
    }

    /**
     * Turns the reduceDay response into a call of onSuccess or onFail and updates
     * CameraSettings.freeCount from the server's count.
     */
    class FreeCountCallback(
        private val onSuccess: () -> Unit,
        private val onFail: (() -> Unit)?
    ) : HttpCallback<FreeCount?> {

        override fun onSucceed(bean: FreeCount?) {
            if (bean == null || bean.isSucceed == false) {
                ToastUtils.showShort(bean?.errormsg)
                // onFail is skipped while offline, so with no network only the toast appears and
                // neither callback runs.
                if (onFail != null && NetworkUtils.isConnected()) {
                    onFail()
                }
                return
            }

            // The server's count is taken only when it is lower or the local value is -1. For
            // example, local 5 and server 3 give 3, while local 2 and server 4 keep 2.
            if (bean.data < CameraSettings.freeCount || CameraSettings.freeCount == -1) {
                CameraSettings.freeCount = bean.data
            }

            // More than one use must remain: a count of 2 passes, while 1 or 0 goes to onFail.
            if (CameraSettings.freeCount > 1) {
                onSuccess()
            } else {
                if (onFail != null) {
                    onFail() // 检查有次数没，没次数执行了
                }
            }
        }

        override fun onError(msg: String?) {
            if (onFail != null && NetworkUtils.isConnected()) {
                onFail()
            }
            ToastUtils.showShort(msg)
        }
    }

    /**
     * Suspending counterpart for coroutines: it skips the local allowance and the local decrement,
     * and returns a Boolean instead of calling callbacks.
     */
    suspend fun haveFreeCount(): Boolean {
        return withContext(Dispatchers.IO) {
            if (UserManager.isVip) return@withContext true

            val equipmentCode = UserManager.equipmentCode
            val url = ApiUrls.buildUrl("/userInfo/reduceDay") + "?equipmentCode=" + equipmentCode
            try {
                // execute() blocks the thread, which is why the whole body runs on the IO
                // dispatcher.
                val bodyStr = HttpUtil.buildGet(url).execute().body?.string()
                if (bodyStr != null) {
                    val bean = Gson().fromJson(bodyStr, FreeCount::class.java)
                    if (bean != null) {
                        if (bean.data < CameraSettings.freeCount || CameraSettings.freeCount == -1) {
                            CameraSettings.freeCount = bean.data
                        }
                        return@withContext CameraSettings.freeCount > 1
                    }
                }
                // A missing body or a null parse result counts as having no free uses.
                false
            } catch (e : Throwable) {
                // Any failure, whether from the network or from parsing, falls back to the cached
                // count.
                CameraSettings.freeCount > 1
            }
        }
    }

    /** 日期格式化为常用格式，自动适配星期模式 */
    fun formatDate(date: Date, format: String?): String {
        var result: String
        // A null or empty format uses the default pattern and returns early, so the weekMode
        // replacement is not applied to it.
        if (format.isNullOrEmpty()) {
            return TimeUtils.date2String(date, "yyyy-MM-dd HH:mm")
        } else {
            result = TimeUtils.date2String(date, format)
        }
        // weekMode 为 1 时把“星期日”写作“星期天”
        if (CameraSettings.weekMode == 1) {
            result = result.replace("星期日", "星期天")
        }
        return result
    }

    fun getShortWeekday(date: Date): String {
        val instance = Calendar.getInstance()
        instance.time = date
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so Sunday maps to index 0, and the array must
        // hold at least seven entries.
        return AppConfig.getWeekDays()[instance.get(Calendar.DAY_OF_WEEK) - 1]
    }

    fun getFullWeekday(date: Date): String {
        val instance = Calendar.getInstance()
        instance.time = date
        // Uses the same indexing as getShortWeekday, but reads the alternate weekday names.
        return AppConfig.getWeekDaysAlt()[instance.get(Calendar.DAY_OF_WEEK) - 1]
    }

    fun getScreenWidth(context: Context): Int {
        val displayMetrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    fun getScreenHeight(context: Context): Int {
        val displayMetrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /** 隐藏键盘 */
    fun hideKeyboard(ctx: Context, edt: EditText) {
        val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The EditText's window token tells the input method which window's keyboard to close.
        imm.hideSoftInputFromWindow(edt.windowToken, 0)
    }

    /** 显示键盘 */
    fun showKeyboard(ctx: Context, et: EditText) {
        // The field is made focusable and given focus first, because showSoftInput acts on the
        // view that has input focus.
        et.isFocusable = true
        et.isFocusableInTouchMode = true
        et.requestFocus()
        val inputManager = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(et, 0)
    }
}

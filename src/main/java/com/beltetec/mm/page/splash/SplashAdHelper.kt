/*
 * Decides whether to show a full-screen video ad on launch. It skips the very first launch and
 * waits out a grace period measured from that launch. It then enforces a daily cap that depends on
 * membership tier. Finally, it loads the ad only for the "csj" platform with exactly two ids, and
 * bumps the day counter after each show call.
 */
package com.beltetec.mm.page.splash

import androidx.lifecycle.lifecycleScope
import ad.CsjFullVideoAd
import com.gd.baselib.base.BaseActivity
import com.beltetec.mm.config.AppOnlineConfig
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.config.TodayCache
import com.beltetec.mm.config.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

object SplashAdHelper {

    fun tryShowAd(activity: BaseActivity) {
        // 判断第一次是否进入过应用的逻辑
        val settings = CameraSettings
        val firstEnter = settings.getLongByKey("first_enter", -1)
        // -1 means no first entry has been stored, so this launch records the time and shows no
        // ad.
        if (firstEnter == -1L) {
            // 首次进入的时候，写入firstEnterTime
            settings.putLongByKey("first_enter", System.currentTimeMillis())
            return
        }
        // 检查广告配置是否为空
        val mAdConfig = AppOnlineConfig.firstFullAdConfig ?: return
        // firstTime is in seconds; ads stay off until that long after the first entry.
        if (firstEnter + mAdConfig.optLong("firstTime", 86400) * 1000 > System.currentTimeMillis()) {
            return
        }
        // 需要考虑vip类型的问题，普通vip，永久vip，和不是vip
        var name = "countInDay"
        if (UserManager.isLogIn) {
            if (UserManager.isInfinityVip) {
                // 永久会员
                name = "foreverVipCountInDay"
            }else if (UserManager.isVip) {
                // 普通会员
                name = "vipCountInDay"
            }
        }
        val count = mAdConfig.optInt(name, 0)
        if (TodayCache.instance.getInt("ad_count_in_day") >= count) {
            return
        }
        // 按广告平台加载
        loadCsjAd(activity, mAdConfig)
    }

    /**
     * keys must split on ":::" into exactly two ids. For example, "a:::b" yields "a" and "b",
     * while any other count returns without showing an ad.
     */
    private fun loadCsjAd(activity: BaseActivity, mAdConfig: JSONObject?) {
        // 穿山甲广告
        if (mAdConfig == null) return
        val platform = mAdConfig.optString("platform")
        if (platform.isNullOrEmpty() || !platform.equals("csj", true)) return
        // 延迟的时间多少
        var delay = mAdConfig.optInt("delay")
        // A missing or non-positive delay becomes 3 seconds.
        if (delay <= 0) {
            delay = 3
        }
        val keys = mAdConfig.optString("keys")
        if (keys.isNullOrEmpty()) return
        // 分割出 2个id
        val split = keys.split(":::")
        // 如果不是只有两个 id ，直接退出
        if (split.size != 2) return
        // 展示全屏广告
        activity.lifecycleScope.launch {
            // The wait runs in the activity's lifecycleScope, so destroying the activity during it
            // cancels both the ad and the counter increment.
            withContext(Dispatchers.IO) { delay(delay * 1000L) }
            CsjFullVideoAd.show(activity, split[0], split[1])
            // 写入 值增加
            TodayCache.instance.putInt("ad_count_in_day", TodayCache.instance.getInt("ad_count_in_day") + 1)
        }
    }
}

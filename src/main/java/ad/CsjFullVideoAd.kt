/*
 * Loads a CSJ full-screen video ad and shows it in the activity that asked, the moment the SDK
 * reports it loaded. Nothing goes back to the caller, and load errors are only logged with the app
 * id and code id.
 */
package ad

import android.app.Activity
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

/**
 * 穿山甲全屏视频广告：加载成功后立即展示
 * A CSJ full-screen video ad, shown as soon as it loads; [appId] is the config's CSJ app id.
 */
object CsjFullVideoAd {

    fun show(activity: Activity, appId: String, codeId: String) {
        // Until AdManager.init has run, no request is made at all.
        if (!AdManager.isInit) return
        val slot = AdSlot.Builder().setCodeId(codeId).build()
        TTAdSdk.getAdManager().createAdNative(activity)
            .loadFullScreenVideoAd(slot, object : TTAdNative.FullScreenVideoAdListener {
                override fun onError(code: Int, message: String?) {
                    LogUtils.d("full video ad $appId:$codeId: $code $message")
                }

                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                    // The load callback can arrive after the user has left the page, so a
                    // finishing or destroyed activity skips the show.
                    if (!activity.isFinishing && !activity.isDestroyed) ad.showFullScreenVideoAd(activity)
                }

                override fun onFullScreenVideoCached() {}
            })
    }
}

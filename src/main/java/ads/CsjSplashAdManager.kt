/*
 * Wraps a CSJ splash load in a listener that forwards each of the four SDK events to the matching
 * SplashLoadCallback method.
 */
package ads

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * 穿山甲开屏广告加载
 * Loads a CSJ splash ad for [codeId] and hands each outcome to the callback.
 */
object CsjSplashAdManager {

    /**
     * timeoutMillis is handed to the SDK as the load timeout.
     */
    fun loadSplashAd(activity: Activity, codeId: String, timeoutMillis: Int, callback: SplashLoadCallback) {
        val slot = AdSlot.Builder().setCodeId(codeId).build()
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(slot, object : TTAdNative.CSJSplashAdListener {
            // The loaded ad object is dropped here; the callback receives the ad only on render
            // success or failure.
            override fun onSplashLoadSuccess(ad: CSJSplashAd?) = callback.onSplashAdLoaded()
            override fun onSplashLoadFail(error: CSJAdError?) = callback.onSplashLoadFail(error)
            override fun onSplashRenderSuccess(ad: CSJSplashAd?) = callback.onSplashRenderSuccess(ad)
            override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) = callback.onSplashRenderFail(ad, error)
        }, timeoutMillis)
    }
}

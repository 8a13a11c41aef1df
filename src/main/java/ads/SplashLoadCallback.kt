package ads

import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd

/** 开屏广告加载结果 What became of a splash ad load. */
interface SplashLoadCallback {
    fun onSplashAdLoaded()
    fun onSplashLoadFail(error: CSJAdError?)
    fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?)
    fun onSplashRenderSuccess(ad: CSJSplashAd?)
}

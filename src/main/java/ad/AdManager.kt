package ad

import android.app.Activity
import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 广告 SDK（穿山甲）初始化
 * Sets up the CSJ ad SDK once, with the app's privacy config.
 */
object AdManager {

    var config: AdPrivacyConfig? = null
        private set

    var isInit = false
        private set

    /** A call without [config] keeps the one given before. */
    fun init(app: Application, config: AdPrivacyConfig? = null) {
        if (config != null) this.config = config
        isInit = true
    }

    /** 图片保存后的插屏广告位 The ad slot shown when a photo is saved. */
    const val AD_SHOW_ON_IMAGE_SAVED = "image_saved"

    /** 加载插屏广告；没有广告（或 SDK 未初始化）时为 null */
    suspend fun loadInterstitialAd(activity: Activity, adPositionId: String): InterstitialAd? {
        if (!isInit) return null
        val slot = AdSlot.Builder().setCodeId(adPositionId).build()
        return suspendCancellableCoroutine { cont ->
            TTAdSdk.getAdManager().createAdNative(activity)
                .loadFullScreenVideoAd(slot, object : TTAdNative.FullScreenVideoAdListener {
                    override fun onError(code: Int, message: String?) = cont.resume(null)
                    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) = cont.resume(InterstitialAd(ad))
                    override fun onFullScreenVideoCached() {}
                })
        }
    }

    /** 加载好的插屏广告 A loaded interstitial ad. */
    class InterstitialAd(private val ad: TTFullScreenVideoAd) {
        /** 展示广告，广告页关闭、页面回到前台后返回 Shows the ad and returns once the page is back in front. */
        suspend fun waitClose(activity: Activity, lifecycle: Lifecycle) = suspendCancellableCoroutine<Unit> { cont ->
            var paused = false
            val observer = object : LifecycleEventObserver {
                override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_PAUSE) paused = true
                    if (event == Lifecycle.Event.ON_RESUME && paused || event == Lifecycle.Event.ON_DESTROY) {
                        lifecycle.removeObserver(this)
                        if (cont.isActive) cont.resume(Unit)
                    }
                }
            }
            lifecycle.addObserver(observer)
            cont.invokeOnCancellation { lifecycle.removeObserver(observer) }
            ad.showFullScreenVideoAd(activity)
        }
    }
}

package com.beltetec.mm.page.splash

import ads.CsjSplashAdManager
import ads.SplashLoadCallback
import android.os.Handler
import android.os.Looper
import android.view.View
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.beltetec.mm.config.AppOnlineConfig
import com.beltetec.mm.utils.md5
import org.json.JSONObject
import java.io.File

class SplashAdController(private val splashActivity: SplashActivity) {

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * A single Runnable instance, so removeCallbacks can find and cancel the pending jump out of
     * the splash screen.
     */
    private val timeoutRunnable = Runnable { splashActivity.navigateToMain() }

    /** Public read-only access to the host activity for external callers. */
    val activity: SplashActivity get() = splashActivity

    /** Cancel any scheduled jump (e.g. when user taps the ad). */
    fun cancelTimeout() {
        mainHandler.removeCallbacks(timeoutRunnable)
    }

    /** Schedule (or reschedule) the jump out of the splash screen after [delayMs]. */
    fun scheduleJump(delayMs: Long = 0) {
        // Removing first keeps at most one jump pending, so the latest call always wins, whether
        // its delay is shorter or longer.
        mainHandler.removeCallbacks(timeoutRunnable)
        // Nothing is posted once the activity is finishing or destroyed.
        if (!splashActivity.isFinishing && !splashActivity.isDestroyed) {
            if (delayMs <= 0) {
                mainHandler.post(timeoutRunnable)
            } else {
                mainHandler.postDelayed(timeoutRunnable, delayMs)
            }
        }
    }

    /**
     * Returns cached startup ad image info, or null if unavailable.
     *
     * @return [JSONObject] containing "file" (absolute local path to the cached file) and
     *   "link" (optional jump URL), or null if no image ad is ready.
     */
    fun getCachedSplashImage(): JSONObject? {
        val root = runCatching { AppOnlineConfig.getWeightedConfigItem("sp_images") }.getOrNull()
                ?: return null
        val data = root.optJSONObject("image") ?: return null
        val url = data.optString("image")
        val link = data.optString("link")
        // optString returns "" for a missing "image" key, so a missing or empty URL means no
        // cached image.
        if (url.isEmpty()) return null
        // The cached file is named by the MD5 of the image URL, so a changed URL misses any file
        // saved for the old one.
        val fileName = url.md5()
        val file = File(splashActivity.filesDir.absolutePath + "/image_splash", fileName)
        if (!file.exists()) return null
        return JSONObject().apply {
            put("file", file.absolutePath)
            put("link", link)
        }
    }

    /**
     * Reads the startup ad config and hands its "data" node to [handleAdConfig].
     */
    fun loadAdConfig() {
        val root = runCatching { AppOnlineConfig.getWeightedConfigItem("ad_configs") }.getOrNull()
                ?: run {
            // Without an ad config, leave the splash after 3 s.
            scheduleJump(3000)
            return
        }
        val adData = root.optJSONObject("data")
        handleAdConfig(adData)
    }

    /** Parses the ad config subnode and delegates to the ad SDK; only CSJ is supported. */
    fun handleAdConfig(adData: JSONObject?) {
        if (adData == null) {
            scheduleJump(3000)
            return
        }

        val vendor = adData.optString("platform")
        if (vendor.isNotEmpty() && vendor.equals("csj", ignoreCase = true)) {
            // "delay" is in seconds. optInt gives 0 when it is missing, so zero or negative
            // becomes 3; for example 5 gives a 5000 ms SDK timeout and fallback.
            var delay = adData.optInt("delay")
            if (delay <= 0) delay = 3

            val keys = adData.optString("keys")
            if (keys.isEmpty()) {
                scheduleJump(3000)
                return
            }

            // "keys" must split into exactly two parts on ":::", and the second is the code ID;
            // "x:::123" gives "123".
            val codeIdArray = keys.split(":::")
            if (codeIdArray.size != 2) {
                scheduleJump(3000)
                return
            }

            val codeId = codeIdArray[1]

            // Each callback's scheduleJump replaces the fallback scheduled below, since only one
            // jump is pending.
            CsjSplashAdManager.loadSplashAd(
                splashActivity,
                codeId = codeId,
                timeoutMillis = delay * 1000,
                callback = object : SplashLoadCallback {
                    override fun onSplashAdLoaded() {
                        // no-op
                    }

                    override fun onSplashLoadFail(error: CSJAdError?) {
                        // A load or render failure shortens the wait to 1 s.
                        scheduleJump(1000)
                    }

                    override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                        scheduleJump(1000)
                    }

                    override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                        showSplashAd(ad)
                    }
                })

            // Fallback: guarantee jump after the configured delay.
            scheduleJump(delay * 1000L)
            return
        }

        // Any platform other than "csj" (case-insensitive), including an empty one, ends the
        // splash after 3 s.
        scheduleJump(3000)
    }

    /** Called when CSJ has rendered the splash ad view. */
    fun showSplashAd(ad: CSJSplashAd?) {
        if (ad == null) {
            scheduleJump(1000)
            return
        }
        // The splash content is hidden so the ad shown in adContainer is visible.
        splashActivity.binding.splashImg.setVisibility(View.INVISIBLE)
        ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(ad: CSJSplashAd?) {}
            override fun onSplashAdClick(ad: CSJSplashAd?) {
                // A click cancels the jump and sets pendingNext instead of leaving.
                cancelTimeout()
                splashActivity.pendingNext = true
            }

            override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                // Closing the ad leaves at once.
                scheduleJump(0)
            }
        })
        splashActivity.binding.adContainer.removeAllViews()
        ad.showSplashView(splashActivity.binding.adContainer)
        // Replaces the load fallback with the online adTimeoutMillis, counted from when the ad is
        // shown.
        scheduleJump(AppOnlineConfig.getAdTimeoutMillis())
    }
}

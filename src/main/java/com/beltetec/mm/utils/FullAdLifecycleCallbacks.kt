/*
 * Tracks the foreground activity and, when the stub portrait activity is created, lays a
 * full-screen overlay with close and VIP buttons over its content after a short delay. One lazily
 * made instance is registered on the Application. Creation and resume set currentActivity, saving
 * state clears it, and each resumed BaseActivity gets the current manager mode.
 */
package com.beltetec.mm.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity
import com.gd.baselib.base.BaseActivity
import com.beltetec.mm.R
import com.beltetec.mm.config.AppConfig
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.config.UserManager
import com.beltetec.mm.page.web.WebActivity

class FullAdLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    companion object {
        val instance by lazy {
            FullAdLifecycleCallbacks()
        }

        /**
         * Runs 200 ms after creation, so the activity may already be closing; in that case it
         * leaves the activity untouched.
         */
        private fun showAdOverlay(activity: Activity) {
            val proxyActivity = activity as Stub_Standard_Portrait_Activity
            if (proxyActivity.isDestroyed || proxyActivity.isFinishing) {
                return
            }

            val container = proxyActivity.window.decorView.findViewById<ViewGroup>(
                android.R.id.content
            )
            // Inflated against the content view without attaching, then added with MATCH_PARENT so
            // it covers the whole content area on top of the existing views.
            val overlay = LayoutInflater.from(activity).inflate(
                R.layout.full_ad_top_layout, container, false
            )

            overlay.findViewById<View?>(R.id.owen_close)?.setOnClickListener {
                finishActivity(activity, it)
            }

            overlay.findViewById<View?>(R.id.owen_vip)?.let { vipView ->
                vipView.setOnClickListener {
                    openWebPage(activity, it)
                }
                // VIP status is read once when the overlay is built, so the button keeps this
                // visibility even if the status changes while the activity is open.
                if (UserManager.isVip) {
                    vipView.hideView()
                } else {
                    vipView.showView()
                }
            }


            container.addView(
                overlay,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }

        /**
         * Finishes the activity after starting the web page, so going back does not return to it.
         */
        private fun openWebPage(activity: Activity, view: View) {
            WebActivity.start(activity, AppConfig.getVipUrl(), "")
            activity.finish()
        }

        private fun finishActivity(activity: Activity, view: View) {
            activity.finish()
        }
    }

    var currentActivity: Activity? = null
    //注册全局生命周期回调
    fun register(app: Application) {
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
        // Other activities are still recorded as current but get no overlay.
        if (activity !is Stub_Standard_Portrait_Activity) {
            return
        }
        // 延迟尝试一次
        Handler(Looper.getMainLooper()).postDelayed({
            showAdOverlay(activity)
        }, 200L)

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        (activity as? BaseActivity)?.changeManagerModel(CameraSettings.isManagerModel)
    }

    /**
     * Clears the reference only when the saving activity is the one recorded, so a newer activity
     * already set on resume is kept.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        if (currentActivity == activity) {
            currentActivity = null
        }
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }
}

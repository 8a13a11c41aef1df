/*
 * WebView based on BridgeWebView that applies its settings on construction and exposes callbacks
 * for page load and title changes. A shared instance can be created lazily under a lock. attachTo
 * moves the view between containers. release tears the view down and clears the shared slot.
 */
package com.beltetec.mm.page.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.os.Build
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

class NiceWebView(context: Context) : com.github.lzyzsd.jsbridge.BridgeWebView(context) {
    init {
        initSettings()
    }

    companion object {
        /**
         * Shared instance. It is guarded by the companion's monitor in both getInstance and
         * release.
         */
        private var instance: NiceWebView? = null

        /**
         * Only the context passed on the first call is used. Later callers get the same view
         * whatever context they pass, until release clears it.
         */
        fun getInstance(context: Context): NiceWebView {
            synchronized(this) {
                if (instance == null) {
                    instance = NiceWebView(context)
                }
                return instance!!
            }
        }

        /**
         * Below API 23 this returns a context built from an empty Configuration. Otherwise the
         * given context is returned unchanged.
         */
        fun wrapContext(context: Context): Context {
            var wrapContext = context
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                wrapContext = context.createConfigurationContext(Configuration())
            }
            return wrapContext
        }
    }

    /**
     * Can run twice for one page: once when the page is committed visible and again when it
     * finishes.
     */
    var loadFinished: (() -> Unit)? = null
    var refreshTitle: ((title: String?) -> Unit)? = null

    override fun generateBridgeWebViewClient(): com.github.lzyzsd.jsbridge.BridgeWebViewClient {
        return object : com.github.lzyzsd.jsbridge.BridgeWebViewClient(this){
            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)
                loadFinished?.invoke()
            }
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                loadFinished?.invoke()
            }
        }
    }

    /**
     * The view is detached from any current parent first, because Android throws if a view that
     * already has a parent is added to another.
     */
    fun attachTo(layout: ViewGroup) {
        parent?.let {
            (it as? ViewGroup)?.removeView(this)
        }
        layout.addView(this)
    }

    fun createChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                refreshTitle?.invoke(title)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initSettings() {
        val webSettings = settings
        webSettings.loadWithOverviewMode = true
        webSettings.saveFormData = true
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.useWideViewPort = true
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webSettings.textZoom = 100
        webSettings.loadsImagesAutomatically = true
        webChromeClient = createChromeClient()
        // Remote WebView debugging is turned on only when the app is installed as debuggable.
        if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        var userAgent = webSettings.userAgentString
        // The token is appended once; the contains check stops repeated initSettings calls from
        // stacking it. A null or empty user agent is left unchanged.
        if (userAgent != null && userAgent.isNotEmpty()){
            if (!userAgent.contains("SyxjApp")){
                userAgent = "$userAgent SyxjApp"
                webSettings.userAgentString = userAgent
            }
        }
    }

    /**
     * Detaches, stops, clears and destroys the view in that order. The shared slot is cleared only
     * if it holds this exact object, so releasing a different instance keeps the shared one.
     */
    fun release(){
        (parent as ViewGroup?)?.removeView(this)
        stopLoading()
        clearHistory()
        clearView()
        removeAllViews()
        destroy()
        synchronized(Companion) { if (instance === this) instance = null }
    }
}

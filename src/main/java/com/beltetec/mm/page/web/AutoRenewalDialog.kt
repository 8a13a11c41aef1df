/*
 * Bottom popup that shows a flavor-specific web page and reports a Boolean when the user confirms.
 * onCreate configures the WebView, wires the okay and close views, then loads the page. Link taps
 * inside the page go through a WebViewClient: http links stay in the same view, and other schemes
 * are sent to another app.
 */
package com.beltetec.mm.page.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.beltetec.mm.R
import com.beltetec.mm.config.AppConfig
import com.beltetec.mm.databinding.AutoRenewalDialogLayoutBinding
import com.beltetec.mm.utils.ScopeBottomPop

/**
 * Bottom popup that yields true through submitResult when okay is tapped. The close icon calls dismiss()
 * without submitting a result.
 */
class AutoRenewalDialog(val ctx: Context) : ScopeBottomPop<Boolean>(ctx) {

    /**
     * Binds lazily to popupImplView, so the first access must come after the popup's view is
     * inflated, as it is in onCreate.
     */
    val binding: AutoRenewalDialogLayoutBinding by lazy {
        AutoRenewalDialogLayoutBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.auto_renewal_dialog_layout
    }

    override fun onCreate() {
        super.onCreate()
        // Settings and the client are applied before loadUrl so that they take effect on the first
        // page load.
        initWebView()
        binding.okay.setOnClickListener {
            onConfirmClick(it)
        }
        binding.web.loadUrl("https://app.example/vip_${AppConfig.getFlavor()}.html")
        binding.close.setOnClickListener {
            onCloseClick(it)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        submitResult(true)
    }

    /**
     * Enables JavaScript and DOM storage, fits the page with a wide viewport and overview mode,
     * allows pinch zoom without on-screen buttons, and pins text zoom to 100 percent.
     */
    fun initWebView() {
        val webSettings = binding.web.settings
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
        binding.web.webViewClient = object : WebViewClient() {

            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)
            }

            // A null or empty url returns false and leaves the load to the WebView. Every other
            // url returns true after this method handles it.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url.isNullOrEmpty()) {
                    return false
                }
                // Any scheme beginning with http, including https, is loaded in this same WebView.
                // For example, "tel:123" fails this test and goes to the intent branch instead.
                if (url.startsWith("http")) {
                    view?.loadUrl(url)
                } else {
                    // Non-http links are handed to another app
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        // NEW_TASK lets startActivity work when the context is not an Activity. If
                        // no app can handle the link, the exception is swallowed and the page
                        // stays as it is.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    } catch (e: Throwable) {
                        // no op
                    }
                }
                return true
            }
        }
    }
}

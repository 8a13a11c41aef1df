/*
 * Abstract WebViewClient base with no added behaviour, for subclasses to extend.
 */
package com.beltetec.mm.page.web

import android.webkit.WebViewClient

abstract class AppWebViewClient : WebViewClient()

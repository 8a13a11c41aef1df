// Stands in for JsBridge's BridgeWebView (com.github.lzyzsd.jsbridge, not served by the registry):
// a WebView whose page gets window.WebViewJavascriptBridge. The page's send(data, cb) reaches the
// default handler on the main thread with its data, and the handler's answer goes back to cb;
// callHandler(name, data, cb) would reach a handler registered under that name, and the app
// registers none.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import org.json.JSONObject;

public class BridgeWebView extends WebView {
    /** Name of the native object the bridge script talks to. */
    public static final String JS_OBJECT = "AndroidJsBridge";

    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var cbs={},n=0;function post(name,data,cb){var id='';if(cb){id='cb_'+(++n);cbs[id]=cb;}"
            + "window." + JS_OBJECT + ".send(name||'',data==null?'':(typeof data==='string'?data:JSON.stringify(data)),id);}"
            + "window.WebViewJavascriptBridge={init:function(){},registerHandler:function(){},"
            + "send:function(data,cb){post('',data,cb);},callHandler:function(name,data,cb){post(name,data,cb);},"
            + "_handleResponse:function(id,data){var f=cbs[id];delete cbs[id];if(f)f(data);}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})();";

    private final Handler main = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JsObject(), JS_OBJECT);
        setWebViewClient(generateBridgeWebViewClient());
    }

    protected BridgeWebViewClient generateBridgeWebViewClient() {
        return new BridgeWebViewClient(this);
    }

    /** The handler of every call of the page. */
    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    void injectBridge() {
        evaluateJavascript(BRIDGE_JS, null);
    }

    /** What the page calls; the page's calls arrive off the main thread and are handled on it. */
    public class JsObject {
        @JavascriptInterface
        public void send(String handlerName, String data, String callbackId) {
            main.post(() -> {
                if (defaultHandler == null || (handlerName != null && !handlerName.isEmpty())) return;
                defaultHandler.handler(data, answer -> {
                    if (callbackId == null || callbackId.isEmpty()) return;
                    String js = "WebViewJavascriptBridge._handleResponse(" + JSONObject.quote(callbackId) + ","
                            + JSONObject.quote(answer == null ? "" : answer) + ")";
                    main.post(() -> evaluateJavascript(js, null));
                });
            });
        }
    }
}

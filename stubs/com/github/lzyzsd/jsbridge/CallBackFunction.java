// Stands in for JsBridge's CallBackFunction (com.github.lzyzsd.jsbridge, not served by the
// registry): the answer a native handler sends back to the page's call.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}

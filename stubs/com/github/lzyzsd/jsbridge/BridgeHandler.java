// Stands in for JsBridge's BridgeHandler (com.github.lzyzsd.jsbridge, not served by the registry):
// a native handler of the page's calls.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}

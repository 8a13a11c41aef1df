// Stands in for CSJ's (bytedance openadsdk, not served) TTAdSdk: an ad service, not rebuilt.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}

// Stands in for CSJ's (bytedance openadsdk, not served) TTFullScreenVideoAd: a loaded full-screen video
// ad. The stand-in never loads one (see TTAdNative), so nothing implements this.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTFullScreenVideoAd {
    void showFullScreenVideoAd(Activity activity);
}

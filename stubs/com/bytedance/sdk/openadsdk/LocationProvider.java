// Stands in for CSJ's (bytedance openadsdk) LocationProvider: a location the app may give the ad SDK.
// The app gives none, so no members are called.
package com.bytedance.sdk.openadsdk;

public interface LocationProvider {
}

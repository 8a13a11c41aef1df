// Stands in for CSJ's (bytedance openadsdk) Stub_Standard_Portrait_Activity, the activity that shows
// full-screen ads. The stand-in shows no ad, so this is a plain activity.
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;

public class Stub_Standard_Portrait_Activity extends Activity {
}

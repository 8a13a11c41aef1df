// Stands in for ipaynow's WXPayActivity, which pays through WeChat for the plugin. Billing is not
// rebuilt: it takes no payment and closes.
package com.ipaynow.plugin.inner_plugin.wechatpg.activity;

import android.app.Activity;
import android.os.Bundle;

public class WXPayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

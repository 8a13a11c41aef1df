// Stands in for ipaynow's ReceivePayResult: where IpaynowPlugin sends the answer to a payment.
package com.ipaynow.plugin.manager.route.impl;

import com.ipaynow.plugin.manager.route.dto.ResponseParams;

public interface ReceivePayResult {
    void onIpaynowTransResult(ResponseParams params);

    void onPluginError(Throwable e);
}

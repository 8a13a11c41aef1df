// Stands in for the ipaynow payment plugin (com.ipaynow, not served): billing, not rebuilt. pay() takes
// no money and answers unpaid ("01" with a message) on the main thread. Only a test may set another
// answer, through setAnswerForTest.
package com.ipaynow.plugin.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.VisibleForTesting;
import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;

public class IpaynowPlugin {
    private static final IpaynowPlugin INSTANCE = new IpaynowPlugin();
    private static String answerCode = "01";
    private static String answerMsg = "not paid: no payment service here";
    private ReceivePayResult receiver;

    public static IpaynowPlugin getInstance() {
        return INSTANCE;
    }

    /** Test only: the answer every later pay() gives. */
    @VisibleForTesting
    public static void setAnswerForTest(String respCode, String respMsg) {
        answerCode = respCode;
        answerMsg = respMsg;
    }

    public IpaynowPlugin unCkeckEnvironment() {
        return this;
    }

    public IpaynowPlugin init(Context context) {
        return this;
    }

    public IpaynowPlugin setCallResultReceiver(ReceivePayResult receiver) {
        this.receiver = receiver;
        return this;
    }

    public void pay(String preSignStr) {
        ReceivePayResult target = receiver;
        if (target == null) return;
        ResponseParams params = new ResponseParams();
        params.respCode = answerCode;
        params.respMsg = answerMsg;
        new Handler(Looper.getMainLooper()).post(() -> target.onIpaynowTransResult(params));
    }
}

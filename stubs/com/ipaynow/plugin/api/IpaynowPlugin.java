// Stands in for the ipaynow payment plugin (com.ipaynow, not served): billing, not rebuilt. pay() takes
// no money and answers unpaid ("01" with a message) on the main thread. Only a test may set another
// answer, through setAnswerForTest; a paid answer ("00") is first reported to the merchant's server at
// the notifyUrl the order string names (mhtOrderNo and respCode as JSON), as the payment service does.
package com.ipaynow.plugin.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.VisibleForTesting;
import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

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
        new Thread(() -> {
            if ("00".equals(params.respCode)) notifyMerchant(preSignStr, params.respCode);
            new Handler(Looper.getMainLooper()).post(() -> target.onIpaynowTransResult(params));
        }).start();
    }

    private static void notifyMerchant(String preSignStr, String respCode) {
        Map<String, String> order = new HashMap<>();
        for (String pair : preSignStr.split("&")) order.put(pair.substring(0, Math.max(0, pair.indexOf('='))), pair.substring(pair.indexOf('=') + 1));
        if (order.get("notifyUrl") == null) return;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(order.get("notifyUrl")).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            JSONObject notice = new JSONObject().put("mhtOrderNo", order.get("mhtOrderNo")).put("respCode", respCode);
            connection.getOutputStream().write(notice.toString().getBytes(StandardCharsets.UTF_8));
            connection.getInputStream().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

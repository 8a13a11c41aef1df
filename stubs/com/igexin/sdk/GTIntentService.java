// Stands in for GeTui's GTIntentService (com.igexin.sdk, not served). The SDK delivers to the app's
// subclass by starting it with an Intent; here that Intent carries the message in the extras named
// below, and onStartCommand hands it to the callbacks the subclass overrides.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public class GTIntentService extends Service {
    /** String: the client id the push server gave this device. */
    public static final String EXTRA_CLIENT_ID = "clientid";
    /** byte[]: a transmitted message's payload, with EXTRA_TASK_ID and EXTRA_MESSAGE_ID. */
    public static final String EXTRA_PAYLOAD = "payload";
    public static final String EXTRA_TASK_ID = "taskid";
    public static final String EXTRA_MESSAGE_ID = "messageid";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String clientId = intent.getStringExtra(EXTRA_CLIENT_ID);
            if (clientId != null) onReceiveClientId(this, clientId);
            byte[] payload = intent.getByteArrayExtra(EXTRA_PAYLOAD);
            if (payload != null) {
                onReceiveMessageData(this, new GTTransmitMessage(
                        intent.getStringExtra(EXTRA_TASK_ID), intent.getStringExtra(EXTRA_MESSAGE_ID), payload));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onReceiveClientId(Context context, String clientId) {
    }

    public void onReceiveCommandResult(Context context, GTCmdMessage cmd) {
    }

    public void onReceiveMessageData(Context context, GTTransmitMessage message) {
    }
}

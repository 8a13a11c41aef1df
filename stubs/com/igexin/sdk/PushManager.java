// Stands in for GeTui's PushManager (com.igexin.sdk, not served): the app's calls to the push server, not
// rebuilt. There is no server here: each call is logged (tag "PushManager") and answered as accepted.
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public boolean bindAlias(Context context, String alias) {
        Log.i("PushManager", "bindAlias " + alias);
        return true;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        Log.i("PushManager", "feedback " + actionId + " " + taskId + " " + messageId);
        return true;
    }
}

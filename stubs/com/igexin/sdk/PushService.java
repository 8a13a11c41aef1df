// Stands in for GeTui's PushService (com.igexin.sdk, not served): the SDK's connection to its push
// server, not rebuilt. A plain service that binds nothing; messages reach the app through GTIntentService.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

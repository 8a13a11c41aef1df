// Stands in for MSA's MdidSdkHelper (com.bun.miitmdid, not served): the OAID comes from the phone
// maker's id service, which isn't here. InitSdk tells the listener at once that OAID is unsupported
// (empty OAID) and returns MSA's "device not supported" code. Only a test may stand in for a phone
// whose id service gives an OAID (setOaidForTest): then the listener gets it at once.
package com.bun.miitmdid.core;

import android.content.Context;
import androidx.annotation.VisibleForTesting;
import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    private static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;
    private static String oaid = "";

    /** Test only: the OAID the phone's id service gives ("" for none). */
    @VisibleForTesting
    public static void setOaidForTest(String id) {
        oaid = id;
    }

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        String id = oaid;
        listener.onSupport(!id.isEmpty(), () -> id);
        return id.isEmpty() ? INIT_ERROR_DEVICE_NOSUPPORT : 0;
    }
}

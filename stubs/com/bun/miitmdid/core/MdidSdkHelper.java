// Stands in for MSA's MdidSdkHelper (com.bun.miitmdid, not served): the OAID comes from the phone
// maker's id service, which isn't here. InitSdk tells the listener at once that OAID is unsupported
// (empty OAID) and returns MSA's "device not supported" code.
package com.bun.miitmdid.core;

import android.content.Context;
import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    private static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        listener.onSupport(false, () -> "");
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}

/*
 * Wraps an OkHttp Call for cancelling; cancel returns true every time and skips null or already
 * cancelled calls.
 */
package com.gd.baselib.base;

import okhttp3.Call;

public class CancelableCall implements ICancelable {
    private Call mCall;

    public CancelableCall(Call call) {
        this.mCall = call;
    }

    public boolean cancel() {
        if (mCall == null) {
            return true;
        }
        if (mCall.isCanceled()) {
            return true;
        }

        mCall.cancel();
        return true;
    }
}

/*
 * Response bean where returncode decides success and errormsg falls back to text built from the
 * code.
 */
package com.gd.baselib.base;

import android.text.TextUtils;

import androidx.annotation.Keep;

@Keep
public class BaseWebApiBean implements BaseAPIBean {
    public String returncode;
    public String errormsg;

    public static BaseWebApiBean newSucceedItem() {
        BaseWebApiBean result = new BaseWebApiBean();
        result.returncode = "SUCCESS";
        return result;
    }

    public String getErrorMessage() {
        if (TextUtils.isEmpty(errormsg)) {
            // Stores the fallback in errormsg, so returncode E42 gives 请求失败，错误代码：E42 now and
            // later; a null code appears as null.
            return errormsg = "请求失败，错误代码：" + returncode;
        }
        return errormsg;
    }

    @Override
    public boolean isSucceed() {
        // Exact, case-sensitive match; a null returncode counts as failure.
        return "SUCCESS".equals(returncode);
    }

    @Override
    public String getMessage() {
        return getErrorMessage();
    }
}

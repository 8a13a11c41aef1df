/*
 * HTTP callback for mark type labels: on success it hands the result to labelSuccessCoroutine in a
 * new main-thread coroutine, and on error it only logs.
 */
package com.beltetec.mm.watermark

import callback.HttpCallback
import com.blankj.utilcode.util.LogUtils
import com.beltetec.mm.beans.WaterMarkLabel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class MarkTypeLabelCallback : HttpCallback<WaterMarkLabel?> {
    override fun onSucceed(label: WaterMarkLabel?) {
        MainScope().launch { labelSuccessCoroutine(label) }
    }

    override fun onError(msg: String?) {
        LogUtils.e("WaterMarkManager", "getMarkTypeLable:$msg")
    }

}

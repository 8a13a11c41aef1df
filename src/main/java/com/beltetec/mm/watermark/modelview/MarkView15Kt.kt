/*
 * Shared highlight toggle. A view gets the mark_8_highlight background only when its item supports
 * "highlight" and that feature's value equals true. A null view is left alone.
 */
@file:JvmName("MarkView15Kt")

package com.beltetec.mm.watermark.modelview

import android.view.View
import com.beltetec.mm.R
import com.beltetec.mm.watermark.model.MarkItemModel

fun lightWithModel(textView: View?, model: MarkItemModel?) {
    if (textView == null) return;
    if (model !== null && model.isSupportFeature("highlight")) {
        // 如果支持此属性
        val highlight = model.getFeatureValue("highlight") == true
        if (highlight) {
            textView.setBackgroundResource(R.drawable.mark_8_highlight);
        } else {
            textView.background = null;
        }
    } else {
        // 不支持此属性
        textView.background = null;
    }
}

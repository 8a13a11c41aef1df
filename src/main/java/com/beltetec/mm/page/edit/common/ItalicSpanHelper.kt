/*
 * Marks each " I " separator in a string with a typeface loaded from the app's assets and a
 * translucent white color. Null or empty text gives "", and text below Android P or without a
 * separator comes back unchanged.
 */
package com.beltetec.mm.page.edit.common

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan

import com.beltetec.mm.App

/**
 * 对文本中的斜线部分应用斜线字体
 * 当文本包含" I "字符时，使用特殊字体显示斜线部分
 *
 * @return 应用斜线字体后的CharSequence，如果文本不包含斜线标记则返回原文本
 */
fun String?.applyItalicSpans(): CharSequence {
    val text = this
    if(text.isNullOrEmpty()){
        return ""
    }
    // The TypefaceSpan constructor that takes a Typeface exists only from API 28, which is why
    // older versions return the plain text.
    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.P){
        return text
    }
    if (!text.contains(" I ")) {
        return text
    }
    val array = text.split(" I ")
    if (array.size < 2){
        return text
    }
    val spanString = SpannableString(text)
    val typeface = Typeface.createFromAsset(App.getApp().assets, "fonts/HYQiHeiX2-45w_only_i.ttf")
    var index = 0
    for ((i, s) in array.withIndex()) {
        // The last segment has no separator after it, so it gets no span.
        if (i == array.size - 1) break

        val start = index + s.length

        val end = start + 3

        index = end

        spanString.setSpan(TypefaceSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanString.setSpan(ForegroundColorSpan(Color.parseColor("#b3ffffff")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spanString
}

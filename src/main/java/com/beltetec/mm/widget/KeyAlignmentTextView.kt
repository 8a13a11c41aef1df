package com.beltetec.mm.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * "键：值" 文本，键名按 4 个汉字宽两端对齐（"时　　间"、"日 期 人"）
 */
class KeyAlignmentTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setKeyValue(key: String?, value: String) {
        val k = key.orEmpty()
        // Two characters get two ideographic spaces (1em each) between them; three get an en space
        // (0.5em) in each of their two gaps; other lengths are shown as they are.
        val gap = when (k.length) {
            2 -> "\u3000\u3000"
            3 -> "\u2002"
            else -> ""
        }
        text = k.toList().joinToString(gap) + value
    }
}

package com.beltetec.mm.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.beltetec.mm.R
import com.beltetec.mm.utils.FontManager

/**
 * 可指定字体文件的 TextView：字体来自 assets 下的路径（布局属性 font_path 或 setFontPath）。
 * A TextView whose typeface is loaded from a font file under assets (attribute font_path, or setFontPath).
 */
open class FontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.FontTextView)
        array.getString(0)?.let { setFontPath(it) }
        array.recycle()
    }

    fun setFontPath(path: String) {
        typeface = FontManager.getInstance().getTypeface(context, path)
    }
}

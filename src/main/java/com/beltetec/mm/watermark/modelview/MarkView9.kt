package com.beltetec.mm.watermark.modelview

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView

/**
 * split("") adds empty strings at both ends, and trim removes the resulting edge separators. For
 * example, "ab" becomes "a", nine spaces, then "b". Length 0, 1 or 5 and over is returned
 * unchanged.
 */
fun String.alignment(): String {
    if (length >= 5) {
        return this
    }
    return when (this.length) {
        4 -> {
            this.split("").joinToString(" ", postfix = "").trim()
        }
        3 -> {
            this.split("").joinToString("   ", postfix = "").trim()
        }
        2 -> {
            this.split("").joinToString("         ", postfix = "").trim()
        }
        else -> this
    }
}

/**
 * alpha runs from 0 to 1, and 0.5 gives 127. The receiver's own alpha is discarded.
 */
fun Int.toAlphaColor(alpha: Float): Int {
    val red = Color.red(this)
    val green = Color.green(this)
    val blue = Color.blue(this)
    return Color.argb((alpha * 255).toInt(), red, green, blue)
}

/**
 * Float and Double truncate toward zero. A Long outside the Int range keeps only its low 32 bits.
 */
fun Any?.toIntValue(): Int? {
    return when (val value = this) {
        null -> null
        is Int -> value
        is Long -> value.toInt()
        is String -> value.toIntOrNull()
        is Float -> runCatching { value.toInt() }.getOrNull()
        is Double -> runCatching { value.toInt() }.getOrNull()
        else -> null
    }
}
/*扩展：RecyclerView显示与收起*/
fun RecyclerView.visibleWithItemCount(){
    // A null adapter counts as zero items, so the view is hidden.
    if(this.adapter?.itemCount ?: 0 >= 1){
        this.showView()
    }else{
        this.hideView()
    }
}

/*
 * Builds a rounded, solid-colour background whose opacity follows the item's alpha.
 */
package com.beltetec.mm.watermark.base

import android.graphics.drawable.GradientDrawable
import com.beltetec.mm.utils.dp2px
import com.beltetec.mm.watermark.model.MarkItemModel

/**
 * 圆角色块背景，透明度取条目的 alpha
 */
fun MarkItemModel.createRoundDrawable(radiusDp: Int, color: Int): GradientDrawable =
    GradientDrawable().apply {
        cornerRadius = radiusDp.dp2px().toFloat()
        setColor(color)
        // alpha is a fraction scaled to 0–255. For example, 0.5 gives 127.
        alpha = (255 * this@createRoundDrawable.alpha).toInt()
    }

/*
 * Extension helpers that place a view at a point and recolor views in its tree whose content
 * description contains "bottom"; neither keeps state.
 */
package com.beltetec.mm.widget

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

/**
 * Height comes before width, so layoutWithSize(0, 0, 40, 100) gives a box 100 wide and 40 high.
 */
fun View.layoutWithSize(x: Int, y: Int, height: Int = getHeight(), width: Int = getWidth()) {
    layout(x, y, x + width, y + height)
}

@SuppressLint("RestrictedApi")
fun View.tintBottomViews(color: Int) {
    val views = ArrayList<View>()
    // 2: match by content description
    findViewsWithText(views, "bottom", 2)
    // Matched views of any other type are left unchanged.
    for (view in views) {
        if (view is AppCompatTextView) {
            view.setTextColor(color)
            view.setSupportCompoundDrawablesTintList(ColorStateList.valueOf(color))
        } else if (view is AppCompatImageView) {
            view.setColorFilter(color)
        }
    }
}

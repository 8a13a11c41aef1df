/*
 * Builds GradientDrawables in code instead of shape XML: plain filled, filled with a stroke, or a
 * left-to-right linear gradient. Each corner has its own radius. All three fill cornerRadii the
 * same way, with eight values as an x and y radius per corner, so every corner is circular.
 */
package com.beltetec.mm.utils

import android.graphics.drawable.GradientDrawable

import androidx.annotation.ColorInt

object ShapeDrawableUtil {

    /**
     * create round rect drawable
     *
     *
     * <corners android:radius="2dip" />
     * <solid android:color="@color/colorPrimary" />
     * <shape />
     */
    fun createRoundRectDrawable(
        @ColorInt solidColor: Int,
        topLeftRadius: Float = 0f,
        topRightRadius: Float = 0f,
        bottomRightRadius: Float = 0f,
        bottomLeftRadius: Float = 0f
    ): GradientDrawable {
        //创建drawable
        val drawable = GradientDrawable()
        drawable.setColor(solidColor)
        // The pairs run clockwise from the top-left: top-left, top-right, bottom-right,
        // bottom-left. The defaults of 0 give square corners.
        drawable.cornerRadii = floatArrayOf(topLeftRadius, topLeftRadius,
            topRightRadius, topRightRadius,
            bottomRightRadius, bottomRightRadius,
            bottomLeftRadius, bottomLeftRadius
        )
        return drawable
    }

    fun createStrokeRoundDrawable(
        @ColorInt solidColor: Int,
        strokeWidth: Int,
        @ColorInt strokeColor: Int,
        topLeftRadius: Float = 0f,
        topRightRadius: Float = 0f,
        bottomRightRadius: Float = 0f,
        bottomLeftRadius: Float = 0f
    ): GradientDrawable {
        //创建drawable
        val drawable = GradientDrawable()
        drawable.setColor(solidColor)
        // The stroke is drawn along the same rounded outline as the fill.
        drawable.setStroke(strokeWidth, strokeColor)
        drawable.cornerRadii = floatArrayOf(topLeftRadius, topLeftRadius,
            topRightRadius, topRightRadius,
            bottomRightRadius, bottomRightRadius,
            bottomLeftRadius, bottomLeftRadius
        )
        return drawable
    }

    fun createGradientDrawable(
        colors: IntArray,
        topLeftRadius: Float = 0f,
        topRightRadius: Float = 0f,
        bottomRightRadius: Float = 0f,
        bottomLeftRadius: Float = 0f
    ): GradientDrawable {
        // Colors spread evenly from left to right, and at least two entries are needed for a
        // gradient.
        val gd = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        gd.gradientType = GradientDrawable.LINEAR_GRADIENT
        gd.cornerRadii = floatArrayOf(topLeftRadius, topLeftRadius,
            topRightRadius, topRightRadius,
            bottomRightRadius, bottomRightRadius,
            bottomLeftRadius, bottomLeftRadius
        )
        return gd
    }
}

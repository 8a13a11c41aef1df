/*
 * Kotlin extensions for View visibility, plus a vertical text gradient for TextView. The gradient
 * is applied by setting a shader on the view's paint.
 */
package com.beltetec.mm.utils

import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.widget.TextView

fun View.hideView() {
    this.visibility = View.GONE
}

fun View.showView() {
    this.visibility = View.VISIBLE
}

fun View.invisibleView() {
    this.visibility = View.INVISIBLE
}

/**
 * 给 TextView 添加从上到下的渐变色（动态设置颜色）
 * @param startColor 渐变起始颜色（上方）
 * @param endColor   渐变结束颜色（下方）
 */
fun TextView.applyTextGradient(startColor: Int, endColor: Int) {
    // The gradient spans 0 to textSize in paint coordinates: with a 48px text size, the colors run
    // from y=0 to y=48, and CLAMP holds the end colors beyond that range.
    val gradient = LinearGradient(
        0f, 0f,               // 起始点（顶部）
        0f, this.paint.textSize, // 结束点（纵向距离=文字大小）
        startColor,           // 起始颜色（上方）
        endColor,             // 结束颜色（下方）
        Shader.TileMode.CLAMP // 超出范围时延伸边缘颜色
    )
    this.paint.setShader(gradient)
    this.invalidate() // 刷新画布，生效渐变
}

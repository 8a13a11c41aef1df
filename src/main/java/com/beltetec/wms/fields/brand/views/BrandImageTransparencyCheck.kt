/*
 * Decides whether the brand's original image has any nearly transparent pixel. It loads the image
 * as a bitmap through Glide and waits for the result. If both sides exceed 120 pixels, it draws a
 * smaller copy and releases the original. It then reads every pixel and returns true when any
 * alpha is below 5.
 */
package com.beltetec.wms.fields.brand.views

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import com.bumptech.glide.Glide
import com.beltetec.wms.fields.brand.BrandData
import kotlin.math.max

 class BrandImageTransparencyCheck(
    private val style: EditBrandStyle,
    private val data: BrandData
) {

    suspend operator fun invoke(): Boolean {
        // 加载原图
        val target = Glide
            .with(style.context)
            .asBitmap().load(data.originalPath)
            .submit()
        val source = target.get()

        // 图片太大？缩小下，方便速度
        val scale = max(120f / source.width, 120f / source.height)

        // The larger ratio sets the shorter side to 120: a 480x240 image gives max(0.25, 0.5) =
        // 0.5, so it becomes 240x120; a scale of 1 or more keeps the original.
        val scaled = if (scale < 1f) {
            // 需要缩小
            val scaledWidth = (source.width * scale).toInt()
            val scaledHeight = (source.height * scale).toInt()
            // 创建缩小后的画布
            val scaledBitmap =
                Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
            // 开始绘制缩小的图片
            Canvas(scaledBitmap).drawBitmap(
                source,
                Rect(0, 0, source.width, source.height),
                Rect(0, 0, scaledWidth, scaledHeight),
                null
            )
            // 释放原图
            Glide.with(style.context).clear(target)
            // 返回新的
            scaledBitmap
        } else {
            source
        }
        // 获得图片中的所有像素点
        val pixels = IntArray(scaled.width * scaled.height)
        // Stride equals the width, so the rows fill the array back to back and cover every pixel
        // once.
        scaled.getPixels(pixels, 0, scaled.width, 0, 0, scaled.width, scaled.height)
        // 检查是否含有透明的像素点
        return pixels.any { Color.alpha(it) < 5 }
    }
}

package com.beltetec.mm.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.CircleCrop

class CircleBorderTransform(
    val borderWidth: Float,
    borderColor: Int
) : CircleCrop() {

    private var borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = borderColor
        style = Paint.Style.STROKE
        strokeWidth = borderWidth
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val result = super.transform(pool, toTransform, outWidth, outHeight)
        val canvas = Canvas(result)
        val centerX = outWidth / 2f
        val centerY = outHeight / 2f

        canvas.drawCircle(centerX, centerY, centerX.coerceAtMost(centerY) - borderWidth / 2, borderPaint)
        canvas.setBitmap(null)
        return result
    }
}

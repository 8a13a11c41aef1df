package com.beltetec.mm.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import s1.e_2
import z1.o_2

class CircleBorderTransform(
    val borderWidth: Float,
    borderColor: Int
) : o_2() {

    private var borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = borderColor
        style = Paint.Style.STROKE
        strokeWidth = borderWidth
    }

    override fun c(pool: e_2, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val result = super.c(pool, toTransform, outWidth, outHeight)
        val canvas = Canvas(result)
        val centerX = outWidth / 2f
        val centerY = outHeight / 2f

        canvas.drawCircle(centerX, centerY, centerX.coerceAtMost(centerY) - borderWidth / 2, borderPaint)
        canvas.setBitmap(null)
        return result
    }
}

/*
 * Glide transformation that circle-crops an image and then strokes a coloured ring just inside its
 * edge. The border width and colour set the paint and feed all three cache-key methods, so each
 * border gets its own cached result.
 */
package com.beltetec.mm.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import java.security.MessageDigest
import java.util.Objects

class CircleBorderTransform(
    val borderWidth: Float,
    val borderColor: Int
) : CircleCrop() {

    /**
     * Built once from the constructor values. STROKE draws only the ring, so the cropped picture
     * stays visible inside it.
     */
    private var borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = borderColor
        style = Paint.Style.STROKE
        strokeWidth = borderWidth
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val result = super.transform(pool, toTransform, outWidth, outHeight)
        val canvas = Canvas(result)
        val centerX = result.width / 2f
        val centerY = result.height / 2f

        // The radius is inset by half the stroke so the ring's outer edge meets the crop edge. For
        // example, a 100x100 result with width 4 gives radius 48, and the ring spans 46 to 50.
        canvas.drawCircle(centerX, centerY, centerX.coerceAtMost(centerY) - borderWidth / 2, borderPaint)
        canvas.setBitmap(null)
        return result
    }

    // The border is part of the key, so the caches keep a plain circle and each border apart.
    override fun equals(other: Any?) =
        other is CircleBorderTransform && other.borderWidth == borderWidth && other.borderColor == borderColor

    override fun hashCode() = Objects.hash(javaClass.name, borderWidth, borderColor)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("${javaClass.name}$borderWidth/$borderColor".toByteArray(Key.CHARSET))
    }
}

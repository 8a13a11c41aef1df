/*
 * A Glide transformation that redraws the source into a pooled bitmap. Depending on its settings,
 * it first scales the image to fit a box, then draws rounded corners and a white border. The cache
 * key encodes all five settings, so Glide caches each configuration separately.
 */
package com.beltetec.wms.core

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * 品牌图变换：可选圆角、可选白色描边。
 * Draws the image with rounded corners when isRound (cornerRadius px, or a tenth of the shorter
 * side when 0) and a white border when drawBorder. With maxWidth and maxHeight set, the image is
 * first scaled to fit that box, keeping its aspect ratio.
 */
class BorderRoundTransform(
    val drawBorder: Boolean,
    val isRound: Boolean,
    val maxWidth: Int = 0,
    val maxHeight: Int = 0,
    val cornerRadius: Int = 0,
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Fits the image inside the box. For example, 400x200 into 100x100 gives min(0.25, 0.5) =
        // 0.25, so the result is 100x50. Without both limits the size stays as it is, and outWidth
        // and outHeight are not used.
        val scale = if (maxWidth > 0 && maxHeight > 0) {
            min(maxWidth * 1f / toTransform.width, maxHeight * 1f / toTransform.height)
        } else 1f
        // Kept at least 1 px, because a bitmap of width or height 0 cannot be created.
        val width = (toTransform.width * scale).roundToInt().coerceAtLeast(1)
        val height = (toTransform.height * scale).roundToInt().coerceAtLeast(1)
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        // A pooled bitmap may still hold old pixels. Clearing it keeps the area outside the
        // rounded corners transparent.
        result.eraseColor(Color.TRANSPARENT)
        val canvas = Canvas(result)
        val shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // Maps the source onto the result size. After rounding, the x and y factors can differ
        // slightly.
        shader.setLocalMatrix(Matrix().apply { setScale(width * 1f / toTransform.width, height * 1f / toTransform.height) })
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.shader = shader }
        // The default radius is a tenth of the shorter side, so 100x50 gives 5 px.
        val radius = if (!isRound) 0f else if (cornerRadius > 0) cornerRadius.toFloat() else min(width, height) / 10f
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, paint)
        if (drawBorder) {
            // The stroke is 1/40 of the shorter side and at least 1 px, so 100x50 gives 1.25.
            val stroke = (min(width, height) / 40f).coerceAtLeast(1f)
            val border = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.WHITE
                style = Paint.Style.STROKE
                strokeWidth = stroke
            }
            // Insets by half the stroke so the whole stroke lies inside the bitmap instead of
            // being half clipped at the edges.
            rect.inset(stroke / 2, stroke / 2)
            canvas.drawRoundRect(rect, radius, radius, border)
        }
        // Detaches the canvas from the result before the bitmap is returned.
        canvas.setBitmap(null)
        return result
    }

    /**
     * Holds every field that changes the output, so two transforms with the same settings produce
     * the same key.
     */
    private val key get() = "com.beltetec.wms.core.BorderRoundTransform:$drawBorder:$isRound:$maxWidth:$maxHeight:$cornerRadius"

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(key.toByteArray(CHARSET))
    }

    /**
     * equals and hashCode follow the key, so Glide's memory cache treats transforms with equal
     * settings as the same transformation.
     */
    override fun equals(other: Any?): Boolean = other is BorderRoundTransform && other.key == key

    override fun hashCode(): Int = key.hashCode()
}

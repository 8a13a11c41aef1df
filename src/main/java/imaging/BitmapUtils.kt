/*
 * Shrinks bitmaps so their longer side fits a limit, keeping the aspect ratio, and compresses
 * bitmaps into timestamp-named files under the app's files/images directory.
 */
package imaging

import android.content.Context
import android.graphics.Bitmap
import java.io.File

/**
 * 图片缩放与保存
 */
object BitmapUtils {
    /**
     * 等比缩到长边不超过 maxSize，本来就小的原样返回
     */
    fun resize(bitmap: Bitmap, maxSize: Int): Bitmap {
        val longSide = maxOf(bitmap.width, bitmap.height)
        if (longSide <= maxSize) return bitmap
        // Example: 4000x3000 with maxSize 1000 gives scale 0.25, so 1000x750; coerceAtLeast(1)
        // keeps a very thin side from rounding down to zero.
        val scale = maxSize.toFloat() / longSide
        return Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * scale).toInt().coerceAtLeast(1),
            (bitmap.height * scale).toInt().coerceAtLeast(1),
            true
        )
    }

    /**
     * 存到应用的 files/images 下，返回文件路径；format 为 "PNG"、"JPEG" 或 "WEBP"
     */
    fun save(context: Context, bitmap: Bitmap, quality: Int, format: String): String {
        // valueOf needs the exact upper-case enum constant name; any other text throws
        // IllegalArgumentException.
        val compressFormat = Bitmap.CompressFormat.valueOf(format)
        val dir = File(context.filesDir, "images").apply { mkdirs() }
        val file = File(dir, "${System.currentTimeMillis()}.${format.lowercase()}")
        file.outputStream().use { bitmap.compress(compressFormat, quality, it) }
        return file.absolutePath
    }
}

/*
 * Draws, transforms, crops, composes and saves Android bitmaps through one stateless object whose
 * helpers share no state. Most transforms pass a Matrix to Bitmap.createBitmap and then either
 * keep or recycle the input. rotateBitmap, resizeBitmap, scaleBitmap and skewBitmap recycle it;
 * scaleBitmapCopy, flipBitmapHorizontal and the crops leave it alone. createWatermarkDrawable
 * chains drawableToBitmap into drawTextToBitmap, and drawOnBlankBitmap builds on overlayBitmap.
 * saveBitmapToGallery writes a JPEG through MediaStore or a DCIM file and then broadcasts a media
 * scan, the same broadcast scanMediaFile sends for an existing file.
 */
package com.beltetec.mm.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import com.beltetec.mm.R

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

import kotlin.math.abs

object BitmapUtil {

    /**
     * load drawable as bitmap
     */

    fun drawableToBitmap(@DrawableRes drawable: Int, w: Int): Bitmap? {
        // Returns null when the resource can't be loaded. Otherwise the drawable is stretched into
        // a w-by-w square, so non-square art is distorted.
        val d = ContextCompat.getDrawable(Utils.getApp(), drawable) ?: return null
        val dRect = Canvas()
        val wallpaper = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888)
        dRect.setBitmap(wallpaper)
        d.setBounds(0, 0, w, w)
        d.draw(dRect)
        return wallpaper
    }

    fun drawTextToBitmap(
        context: Context,
        src: Bitmap,
        content: String?,
        textSize: Float,
        @ColorInt color: Int,
        recycle: Boolean
    ): Bitmap? {
        // The text is drawn on a mutable copy, so src itself is never drawn on.
        val bitmap = src.copy(src.config, true)
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        val canvas = Canvas(bitmap)
        paint.setColor(color)
        // 字体大小
        paint.textSize = textSize
        paint.typeface = FontManager.getInstance().getTypeface(context, "fonts/HYQiHeiX2-65W.otf")
        // 测量StaticLayout的高度和宽度
        val layoutWidth = src.width - 45.0.dp2px().toInt()
        val staticLayout: Layout =
            StaticLayout(content, paint, layoutWidth, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false)
        val staticHeight = staticLayout.height
        val staticWidth = staticLayout.width
        // 绘制静态layout
        canvas.translate(
            (canvas.width - staticWidth) / 2f,
            (canvas.height - staticHeight) / 2f
        )
        staticLayout.draw(canvas)
        // src is recycled only on request, and never when copy returned the same instance, because
        // that instance is the result.
        if (recycle && !src.isRecycled && bitmap != src) {
            src.recycle()
        }
        return bitmap
    }


    fun rotateBitmap(origin: Bitmap?, alpha: Float): Bitmap? {
        if (origin == null) {
            return null
        }
        val width = origin.width
        val height = origin.height
        val matrix = Matrix()
        matrix.setRotate(alpha)
        // 围绕原地进行旋转
        val newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false)
        // createBitmap can hand back origin itself, for example for a 0-degree rotation. Recycling
        // it then would destroy the result.
        if (newBM == origin) {
            return newBM
        }
        origin.recycle()
        return newBM
    }


    /**
     * Scale factors map each side to the target size: 200x100 to 100x100 gives 0.5 and 1.0. origin
     * is recycled unless it is the returned instance, so callers must drop it.
     */
    fun resizeBitmap(origin: Bitmap?, newWidth: Int, newHeight: Int): Bitmap? {
        if (origin == null) {
            return null
        }
        val height = origin.height
        val width = origin.width
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        val resizedBitmap = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false)
        if (resizedBitmap != origin && !origin.isRecycled) {
            origin.recycle()
        }
        return resizedBitmap
    }


    fun cropPortraitSquare(bitmap: Bitmap): Bitmap? {
        val x: Int = bitmap.width
        val y: Int = bitmap.height
        // The crop side is half the shorter side. For example, 300x600 gives size 150, x offset
        // 100 and height 125, so the region spans x 100 to 250 and y 0 to 125.
        val size: Int = (if (x < y) x else y) / 2
        val xx: Int = x / 3
        val yy = 0
        return Bitmap.createBitmap(
            bitmap,
            xx,
            yy,
            size,
            (size / 1.2).toInt(),
            null,
            false
        )
    }

    /**
     * crop bitmap from any side with (left,top,rignt,bottom)
     */
    fun cropByInsets(bitmap: Bitmap, left: Int, top: Int, right: Int, bottom: Int): Bitmap? {
        // The result is (width - left - right) by (height - top - bottom) at (left, top).
        // createBitmap throws IllegalArgumentException when the insets leave no region.
        return Bitmap.createBitmap(
            bitmap,
            left,
            top,
            bitmap.width - left - right,
            bitmap.height - top - bottom,
            null,
            false
        )
    }

    fun drawVerticalText(canvas: Canvas, paint: Paint, l: List<Char>) {
        val metrics = paint.fontMetrics
        // Each glyph slot is as tall as the font's full top-to-bottom extent.
        val height = abs(metrics.top) + metrics.bottom
        val ascentH = abs(metrics.ascent)
        val decentH = metrics.descent
        var cy = 0f
        val totalHeight = l.size * height
        // index is the middle position: 1 for three chars, or 0.5 for two, in which case no char
        // takes the middle branch.
        val index = (l.size - 1) / 2.0f
        for (i in l.indices) {
            val charWidth = paint.measureText(
                l[i].toString()
            )
            // The column is centered on y 0. Chars before the middle hang upward so the first
            // box's top sits at -totalHeight/2, chars after it stack so the last box's bottom sits
            // at totalHeight/2, and the middle char is centered on its baseline.
            cy = if (i < index) {
                -(totalHeight / 2 - i * height - abs(metrics.top))
            } else if (i > index) {
                totalHeight / 2 - (l.size - i - 1) * height - metrics.bottom
            } else {
                (ascentH - decentH) / 2
            }
            // Each char is centered horizontally on x 0, so the caller translates the canvas to
            // the column's center first.
            canvas.drawText(l[i].toString(), -charWidth / 2, cy, paint)
        }
    }


    fun createOverlayBitmap(context: Context): Bitmap {
        // The bitmap is screen-sized and filled with one translucent dark color.
        val bitmap = Bitmap.createBitmap(
            ScreenUtils.getAppScreenWidth(),
            ScreenUtils.getAppScreenHeight(),
            Bitmap.Config.ARGB_8888
        )
        bitmap.eraseColor(Color.parseColor("#90000000"))
        return bitmap
    }


    /**
     * Only saveBitmapToGallery consults this, and only below Q.
     */
    fun hasStoragePermission(context: Context) = ContextCompat.checkSelfPermission(context,
        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED


    @SuppressLint("Range")
    fun saveBitmapToGallery(
        context: Context,
        bitmap: Bitmap,
        quality: Int = 100,
        callback: ((path: String) -> Unit)? = null
    ): String? {
        // Below Q, without the permission nothing is written and callback is not called.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !hasStoragePermission(context)) {
            return null
        }
        // A millisecond timestamp names the file, so two saves in the same millisecond get the
        // same name.
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        var outputStream: OutputStream? = null
        var imageUri: Uri? = null
        var path: String? = null
        //若安卓版本大于等于Q
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                values.put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_DCIM
                )
                // On Q and later the image is registered in MediaStore under DCIM, and the stream
                // comes from the returned URI.
                imageUri = context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values
                )
                if (imageUri != null) {
                    outputStream = context.contentResolver.openOutputStream(imageUri)
                }
                // path is read back from the DATA column. It stays null if the query returns no
                // cursor.
                path = imageUri?.let {
                    context.contentResolver.query(
                        it,
                        arrayOf(MediaStore.Images.Media.DATA), null, null, null
                    )?.use { cursor ->
                        cursor.moveToFirst()
                        return@use cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
                    }
                }
            } catch (e: Throwable) {
                // On any failure the MediaStore row is deleted and the code falls back to a direct
                // file in public DCIM. imageUri is cleared so the file URI is built below.
                outputStream?.close()
                imageUri?.let { context.contentResolver.delete(it, null, null) }
                val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), fileName)
                path = file.absolutePath
                outputStream = FileOutputStream(file)
                imageUri = null
            }
        } else {
            val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), fileName)
            path = file.absolutePath
            outputStream = FileOutputStream(file)
            imageUri = null
        }
        // If no stream was opened, compress is skipped, and with path null the method returns null
        // before broadcasting.
        outputStream?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        if (imageUri == null) {
            // A null path here returns null with no broadcast and no callback.
            imageUri = Uri.fromFile(File(path ?: return null))
        }
        // The scan broadcast is sent for both content and file URIs.
        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageUri))
        // path can be null here on Q when the DATA query gave no cursor, so the callback then
        // receives "".
        callback?.invoke(path.orEmpty())
        return path
    }

    fun getRealPathFromUri(contentUri: Uri, context: Context): String {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = context.contentResolver.query(contentUri, proj, null, null, null)
        val column_index: Int
        // A null cursor gives "". Otherwise the first row's DATA value is returned, and the cursor
        // is closed either way.
        return if (cursor != null) {
            try {
                column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                cursor.moveToFirst()
                val path: String = cursor.getString(column_index)
                path
            } finally {
                cursor.close()
            }
        } else {
            ""
        }
    }

    fun scaleBitmap(origin: Bitmap, ratio: Float): Bitmap {
        val width = origin.width
        val height = origin.height
        val matrix = Matrix()
        // Both axes scale by ratio, so 0.5 on 200x100 gives 100x50. origin is recycled unless
        // createBitmap returned it.
        matrix.preScale(ratio, ratio)
        val newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false)
        if (newBM == origin) {
            return newBM
        }
        origin.recycle()
        return newBM
    }

    fun scaleBitmapCopy(origin: Bitmap, ratio: Float): Bitmap {
        val width = origin.width
        val height = origin.height
        val matrix = Matrix()
        matrix.preScale(ratio, ratio)
        // Same as scaleBitmap, but origin is never recycled, so the caller keeps ownership of
        // both.
        val newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false)
        return newBM
    }

    fun flipBitmapHorizontal(bmp: Bitmap): Bitmap {
        val width = bmp.width
        val height = bmp.height
        val matrix = Matrix()
        matrix.postScale(-1f, 1f) // 水平翻转
        // The negative x scale mirrors the image, and createBitmap shifts it back into view at the
        // same size. Filtering is on, and bmp isn't recycled.
        return Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true)
    }

    fun createWatermarkDrawable(
        context: Context,
        @DrawableRes rock: Int,
        w: Int,
        title: String,
        textSize: Float,
        @ColorInt color: Int
    ): BitmapDrawable? {
        // Any exception, including a failed tile load that trips d!!, yields null instead of a
        // drawable.
        return runCatching {
            // the tile image is always the built-in one, whatever resource is passed
            val d = drawableToBitmap(R.mipmap.szsy_full, w)
            val newB = drawTextToBitmap(context, d!!, title, textSize, color, false)
            // Repeating in both directions turns the single titled square into a tiled watermark
            // background.
            BitmapDrawable(newB).apply {
                setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                setDither(true)
            }
        }.getOrNull()
    }

    fun skewBitmap(origin: Bitmap?): Bitmap? {
        if (origin == null) {
            return null
        }
        val width = origin.width
        val height = origin.height
        val matrix = Matrix()
        // The fixed skew on both axes enlarges the result to the skewed bounds. origin is recycled
        // unless it is returned.
        matrix.postSkew(-0.6f, -0.3f)
        val newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false)
        if (newBM == origin) {
            return newBM
        }
        origin.recycle()
        return newBM
    }

    fun blurBitmap(context: Context, source: Bitmap, radius: Int): Bitmap {
        val input: Bitmap = source
        val rs = RenderScript.create(context)
        val inAlloc = Allocation.createFromBitmap(rs, source)
        // The output allocation shares the input's type, so the blurred pixels have the same size
        // and format.
        val outAlloc = Allocation.createTyped(rs, inAlloc.type)
        val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        script.setInput(inAlloc)
        script.setRadius(radius.toFloat())
        script.forEach(outAlloc)
        // The blur is copied back into source, so the returned bitmap is the caller's own
        // instance, now modified.
        outAlloc.copyTo(input)
        // Destroying the RenderScript context frees its allocations. The script isn't reused
        // across calls.
        rs.destroy()
        return input
    }

    fun overlayBitmap(backBitmap: Bitmap, frontBitmap: Bitmap): Bitmap {
        // Drawing goes onto an ARGB_8888 mutable copy, so backBitmap is untouched.
        val overlayBitmap = backBitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(overlayBitmap)
        val baseRect = Rect(0, 0, backBitmap.width, backBitmap.height)
        val frontRect = Rect(0, 0, frontBitmap.width, frontBitmap.height)
        // The whole front image is stretched to fill the back's full rectangle. For example, 50x50
        // over 200x100 becomes 200x100.
        canvas.drawBitmap(frontBitmap, frontRect, baseRect, null)
        return overlayBitmap
    }

    fun drawOnBlankBitmap(bm: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        // 创建一张新的空白图片
        //noinspection SuspiciousNameCombination
        val bitmap = Bitmap.createBitmap(
            newWidth, newHeight,
            Bitmap.Config.ARGB_8888
        )
        // Overlaying onto a transparent blank of the new size makes this a stretch-resize. bm
        // isn't recycled.
        return overlayBitmap(bitmap, bm)
    }

    fun scanMediaFile(file: File, context: Context) {
        val mediaScanIntent = Intent()
        mediaScanIntent.action = Intent.ACTION_MEDIA_SCANNER_SCAN_FILE
        // The scan request uses a plain file URI for the given file.
        val contentUri = Uri.fromFile(file)
        mediaScanIntent.data = contentUri
        context.sendBroadcast(mediaScanIntent)
    }
}

/*
 * Draws every lower-right template into a bitmap and checks that it leaves visible pixels. The
 * parameters cover templates 1 to 19 outside video mode, plus template 1 in video mode. NATIVE
 * graphics mode is used so drawing really writes pixels that `getPixels` can read back.
 */
package com.beltetec.mm.lowerright

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** Each lower-right template's drawable, made as LRView makes it, draws on a canvas. */
@RunWith(ParameterizedRobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LRTemplateDrawableTest(private val template: Int, private val video: Boolean) {
    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "template {0} video {1}")
        fun templates() = (1..19).map { arrayOf<Any>(it, false) } + listOf(arrayOf<Any>(1, true))
    }

    @Test
    fun drawsOnACanvas() {
        val view = LRView(RuntimeEnvironment.getApplication()).apply { inVideoMode = video }
        val d = view.createTemplateDrawable(LRData(title = "测试水印相机", userName = "用户名", template = template))
        assertNotNull(d)
        // A drawable with no intrinsic size reports a value of 0 or below, so it is drawn at
        // 400×200 instead.
        val w = d!!.intrinsicWidth.takeIf { it > 0 } ?: 400
        val h = d.intrinsicHeight.takeIf { it > 0 } ?: 200
        d.setBounds(0, 0, w, h)
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        d.draw(Canvas(bmp))
        val pixels = IntArray(w * h).also { bmp.getPixels(it, 0, w, 0, 0, w, h) }
        // `ushr 24` takes the alpha byte of each ARGB pixel; a new ARGB_8888 bitmap starts fully
        // transparent, so any non-zero alpha was painted by the drawable.
        assertTrue("nothing drawn", pixels.any { it ushr 24 != 0 })
    }
}

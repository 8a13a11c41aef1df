/*
 * Feeds a synthetic touch stroke to PaintActivity's PaintView, then taps complete. The path in the
 * result intent's "image" extra is read, the file is decoded, and the test checks that it fits
 * 300×300 and has a non-transparent pixel. A second, separate activity is stroked, then cleared,
 * then completed, and its result must carry no path even though the result code is the same.
 */
package com.beltetec.wms.paint

import android.app.Activity
import android.graphics.BitmapFactory
import android.os.SystemClock
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application::class, qualifiers = "w360dp-h640dp-xhdpi")
class PaintActivityTest {

    private fun stroke(view: PaintView) {
        // All three events share one down time, with event times 10 ms apart.
        val t = SystemClock.uptimeMillis()
        // The stroke goes from (20,20) through (120,60) to (200,30) in view pixels, with meta
        // state 0.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20f, 20f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 120f, 60f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 200f, 30f, 0))
    }

    @Test
    fun signatureIsSavedAndClearingEmptiesThePad() {
        val signed = Robolectric.buildActivity(PaintActivity::class.java).setup().get()
        val pad = signed.findViewById<PaintView>(com.beltetec.mm.R.id.paint)
        stroke(pad)
        signed.findViewById<android.view.View>(com.beltetec.mm.R.id.tv_complete).performClick()
        // RESULT_FIRST_USER is expected both with a saved signature and with an empty pad.
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(signed).resultCode)
        val path = shadowOf(signed).resultIntent.getStringExtra("image")!!
        val image = File(path).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertTrue(File(path).exists() && image.width <= 300 && image.height <= 300)
        val pixels = IntArray(image.width * image.height)
        image.getPixels(pixels, 0, image.width, 0, 0, image.width, image.height)
        // ushr 24 leaves the alpha byte, so any non-zero value means the pixel was painted.
        assertTrue("the strokes are in the saved signature", pixels.any { it ushr 24 != 0 })

        // A fresh activity is used so the first pad's strokes cannot carry over.
        val cleared = Robolectric.buildActivity(PaintActivity::class.java).setup().get()
        val pad2 = cleared.findViewById<PaintView>(com.beltetec.mm.R.id.paint)
        stroke(pad2)
        cleared.findViewById<android.view.View>(com.beltetec.mm.R.id.tv_clear).performClick()
        assertTrue(pad2.isEmpty())
        cleared.findViewById<android.view.View>(com.beltetec.mm.R.id.tv_complete).performClick()
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(cleared).resultCode)
        // The result intent itself may be null, which the safe call also treats as no image.
        assertNull(shadowOf(cleared).resultIntent?.getStringExtra("image"))
    }
}

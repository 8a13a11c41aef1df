package com.beltetec.mm.photo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.beltetec.mm.R
import kotlin.math.min

/**
 * 批量编辑的单张图片布局：图片（item_image）按比例居中，水印层（water_bg、drag_view）盖在图片所在的区域上。
 * Per-photo layout of the batch editor: the photo (item_image) is fitted and centred, turned by
 * getRatio() degrees, and every other child (the watermark layers water_bg and drag_view) is laid
 * out over exactly the photo's area, so drawing them scaled by photo width / layer width puts the
 * watermark at the same place on the saved photo.
 */
class PhotoEditLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** The first bitmap shown (the photo as loaded), which cropping starts from. */
    var firstBitmap: Bitmap? = null
        private set

    private var showBitmap: Bitmap? = null

    /** Clockwise turn of the shown photo in degrees: 0, 90, 180 or 270. */
    private var ratio = 0

    /** Height / width of the photo as shown (after the turn): 1 or more for an upright photo. */
    var scaleFloat = 1f
        private set

    private val imageView: ImageView? get() = findViewById(R.id.item_image)

    fun setShowBitmap(bitmap: Bitmap) {
        if (firstBitmap == null) firstBitmap = bitmap
        showBitmap = bitmap
        imageView?.scaleType = ImageView.ScaleType.MATRIX
        imageView?.setImageBitmap(bitmap)
        updateScale()
    }

    fun getImageBitmap(): Bitmap? = showBitmap

    fun getRatio(): Int = ratio

    /** 旋转按钮：顺时针转 90 度，并同步 scaleFloat。 Turns the photo a quarter turn clockwise and syncs scaleFloat. */
    fun syncScale() {
        ratio = (ratio + 90) % 360
        updateScale()
    }

    /** The watermark layers were rebound: fit them over the photo again. */
    fun applyWaterMark(model: Any?) {
        requestLayout()
        invalidate()
    }

    private fun updateScale() {
        val (w, h) = turnedSize() ?: return
        scaleFloat = h * 1f / w
        requestLayout()
    }

    private fun turnedSize(): Pair<Int, Int>? {
        val bmp = showBitmap ?: return null
        return if (ratio % 180 == 0) bmp.width to bmp.height else bmp.height to bmp.width
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)
        val (fitW, fitH) = fitSize(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom)
        for (i in 0 until childCount) {
            getChildAt(i).measure(
                MeasureSpec.makeMeasureSpec(fitW, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(fitH, MeasureSpec.EXACTLY)
            )
        }
    }

    /** The photo's turned size scaled to fit (w, h); the whole area while there is no photo. */
    private fun fitSize(w: Int, h: Int): Pair<Int, Int> {
        val (bw, bh) = turnedSize() ?: return w to h
        val s = min(w * 1f / bw, h * 1f / bh)
        return (bw * s).toInt() to (bh * s).toInt()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val areaW = right - left - paddingLeft - paddingRight
        val areaH = bottom - top - paddingTop - paddingBottom
        val (fitW, fitH) = fitSize(areaW, areaH)
        val l = paddingLeft + (areaW - fitW) / 2
        val t = paddingTop + (areaH - fitH) / 2
        for (i in 0 until childCount) {
            getChildAt(i).layout(l, t, l + fitW, t + fitH)
        }
        val bmp = showBitmap ?: return
        // Turns the bitmap about its centre and scales it onto the fitted area.
        val scale = if (ratio % 180 == 0) fitW * 1f / bmp.width else fitW * 1f / bmp.height
        imageView?.imageMatrix = Matrix().apply {
            postTranslate(-bmp.width / 2f, -bmp.height / 2f)
            postRotate(ratio.toFloat())
            postScale(scale, scale)
            postTranslate(fitW / 2f, fitH / 2f)
        }
    }
}

/*
 * Applies a given Typeface object to text for both drawing and measuring, so measured widths match
 * what is drawn. When the paint's current style has bold or italic that the new typeface lacks,
 * applyTypeface imitates it on the paint before swapping the typeface.
 */
package com.gd.icloser.util.span

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.text.TextPaint
import android.text.style.TypefaceSpan

class KtxTypefaceSpan : TypefaceSpan {
    private val typeface: Typeface

    constructor(newType: Typeface) : super("") {
        this.typeface = newType
    }

    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, typeface)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KtxTypefaceSpan?> =
            object : Parcelable.Creator<KtxTypefaceSpan?> {
                override fun createFromParcel(source: Parcel): KtxTypefaceSpan? {
                    return null
                }

                override fun newArray(size: Int): Array<KtxTypefaceSpan?> {
                    return arrayOfNulls<KtxTypefaceSpan>(size)
                }
            }

        private fun applyTypeface(paint: Paint, tf: Typeface?) {
            if (tf == null) {
                return
            }

            val oldStyle: Int
            val old = paint.getTypeface()
            oldStyle = old?.style ?: 0

            // These are the style bits present in the old typeface but missing from the new one.
            // For example, an old BOLD_ITALIC (3) with a new ITALIC (2) gives 3 and not 2 = 1, so
            // only bold is faked.
            val fake = oldStyle and tf.style.inv()
            if ((fake and Typeface.BOLD) != 0) {
                paint.isFakeBoldText = true
            }

            if ((fake and Typeface.ITALIC) != 0) {
                // A negative skew slants glyphs to the right to imitate italic.
                paint.textSkewX = -0.25f
            }

            paint.typeface = tf
        }
    }
}

/*
 * Converts dp and sp to pixels using the system display metrics. The Float versions do the work
 * and the others go through Float, so Int and Long results truncate: 1.5 dp at density 2 gives 3,
 * but 0.3 dp gives 0.
 */
package com.beltetec.mm.utils

import android.content.res.Resources
import android.util.TypedValue

// dp2px

fun Double.dp2px(): Double = toFloat().dp2px().toDouble()

fun Float.dp2px(): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )
}

fun Int.dp2px(): Int {
    return this.toFloat().dp2px().toInt()
}

fun Long.dp2px(): Long {
    return this.toFloat().dp2px().toLong()
}

fun Double.sp2px(): Double = toFloat().sp2px().toDouble()

fun Float.sp2px(): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this,
        Resources.getSystem().displayMetrics
    )
}

fun Int.sp2px(): Int {
    return this.toFloat().sp2px().toInt()
}

fun Long.sp2px(): Long {
    return this.toFloat().sp2px().toLong()
}

/*
 * Converts between dp, sp and pixels, and reads the screen's pixel width and height from display
 * metrics. The dp-to-px and sp-to-px paths use the system Resources' metrics, while the reverse
 * paths use the calling Context's resources.
 */
package com.beltetec.mm.utils

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import com.beltetec.mm.App

/**
 *------------------------       手机dp px sp转换        ------------------------------
 */
//dp转px
fun Context.dpToPx(dpValue: Float): Int {
    // applyDimension scales by density, and toInt then truncates. For example, 10dp at density
    // 2.75 is 27.5, which is returned as 27.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dpValue,
        Resources.getSystem().displayMetrics
    ).toInt()
}

/**
 * Converts through App.context rather than a caller's Context, so no Context needs to be passed
 * in.
 */
fun Int.dp():Int{
    return App.context.dpToPx(this.toFloat())
}

fun Int.pfloat():Float{
    return App.context.dpToPx(this.toFloat()).toFloat()
}
//px转dp
fun Context.pxToDp(pxValue: Float): Int {
    val scale = getResources().getDisplayMetrics().density
    // Adding 0.5 before toInt rounds to the nearest whole number. For example, 100px at density 3
    // is 33.33, and adding 0.5 still gives 33.
    return (pxValue / scale + 0.5f).toInt()
}

//px转sp
fun Context.pxToSp(pxValue: Float): Int {
    val fontScale = getResources().getDisplayMetrics().scaledDensity
    return (pxValue / fontScale + 0.5f).toInt()
}
//sp转px
fun Context.spToPx(spValue: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        spValue,
        Resources.getSystem().displayMetrics
    ).toInt()
}

/*********************************  手机宽高 */
//获取屏幕高度
fun Context.getScreenHeight(): Int {
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val dm = DisplayMetrics()
    wm.defaultDisplay.getMetrics(dm)
    return dm.heightPixels
}

//获取屏幕宽度
fun Context.getScreenWidth(): Int {
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val dm = DisplayMetrics()
    wm.defaultDisplay.getMetrics(dm)
    return dm.widthPixels
}

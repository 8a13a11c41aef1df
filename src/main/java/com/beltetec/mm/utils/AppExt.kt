/*
 * Extension helpers used across the app: building a query string from a map, walking a Context's
 * wrapper chain to its AppCompatActivity, joining list items with fixed separators, routing the
 * VIP purchase entry, attaching a debounced click listener and decoding Base64 text into a Bitmap.
 * The functions keep no state of their own. The purchase routing reads the login flag and the
 * camera orientation from shared managers, then opens either the payment page or the
 * personal-center page.
 */
package com.beltetec.mm.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.gd.baselib.base.BaseViewModel
import com.beltetec.mm.config.UserManager
import com.beltetec.mm.page.CameraManager
import com.beltetec.mm.page.EditPhotoActivity
import com.beltetec.mm.page.MainActivity
import com.beltetec.mm.page.user.PersonCenterActivity
import com.beltetec.mm.page.video.edit.EditVideoActivity
import com.beltetec.mm.page.web.WebPayActivity
import com.beltetec.mm.photo.EditPhotoListActivity

/**
 * desc   : 拼接参数到指定url格式
 */
fun BaseViewModel.appendParams(url: String, map: HashMap<String, Any?>): String {
    // Every entry is written as '&key=value' after the '?', and the first '?&' is then collapsed.
    // For example, url "a/b" with {x=1, y=2} gives "a/b?x=1&y=2", with entry order following the
    // HashMap. An empty map leaves a trailing '?'.
    var tempUrl = StringBuilder()
    tempUrl.append(url)
    tempUrl.append("?")
    for (entry in map.entries) {
        tempUrl.append("&")
        tempUrl.append(entry.key)
        tempUrl.append("=")
        tempUrl.append(entry.value)
    }
    return tempUrl.toString().replace("?&", "?")
}

/**
 * desc   : 获取context的appCompatActivit
 */
fun Context.findActivity(): AppCompatActivity? {
    var context = this
    // 若是appCompatActivit则为真
    if (context is AppCompatActivity) {
        return context
    }
    // Themed or otherwise wrapped contexts hide the activity behind baseContext, so each layer is
    // unwrapped until an AppCompatActivity turns up. Reaching a context that is not a
    // ContextWrapper returns null.
    while (context is ContextWrapper) {
        if (context is AppCompatActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

/**
 * desc   : 无分隔
 */
fun List<*>.joinConcat(): String {
    var builder = StringBuilder()
    //判断是否为空
    if (size != 0) {
        forEach {
            builder.append(it)
        }
    }
    return builder.toString()
}

/**
 * desc   : 逗号分隔
 */
fun List<Any>.joinWithComma(): String {
    var builder = StringBuilder()
    //判断是否为空
    if (size != 0) {
        // The separator is the full-width comma '，' and is placed only between items, so [a, b, c]
        // gives "a，b，c".
        forEachIndexed { index, item ->
            // the last item does not need a comma at the end
            if (index != size - 1) {
                builder.append(item).append("，")
            } else {
                builder.append(item)
            }
        }
    }
    return builder.toString()
}

/**
 * desc   : -分隔
 */
fun List<*>.joinWithDash(): String {
    var builder = StringBuilder()
    //判断是否为空
    if (size != 0) {
        forEachIndexed { index, item ->
            // the last item does not need a dash at the end
            if (index != size - 1) {
                builder.append(item).append("-")
            } else {
                builder.append(item)
            }
        }
    }
    return builder.toString()
}

/**
 * desc   : 空格分隔
 */
fun List<*>.joinWithSpace(): String {
    var builder = StringBuilder()
    //判断是否为空
    if (size != 0) {
        // Unlike the other joins, a space follows every item, including the last one, so [a, b]
        // gives "a b ".
        forEach {
            builder.append(it).append(" ")
        }
    }
    return builder.toString()
}

/**
 *跳转到支付界面
 */
fun Context.jumpToVipPay() {
    // The source tag depends on the concrete activity type. A MainActivity with
    // CameraManager.orientation 0 gets "paizhao.shuiyin", and any other orientation gets
    // "video.shuiyin". Contexts not listed fall to the else branch.
    var from = when (this) {
        is MainActivity -> {
            if (CameraManager.orientation == 0) "paizhao.shuiyin" else "video.shuiyin"
        }
        is EditPhotoActivity -> {
            "xiangce.shuiyin"
        }
        is EditVideoActivity -> {
            "videoedit.shuiyin"
        }
        is EditPhotoListActivity -> {
            "xiangce.shuiyin"
        }
        else -> ""
    }

    // Only logged-in users reach WebPayActivity. Everyone else is sent to PersonCenterActivity
    // with the "thirdLoginBuyVIP" extra, and the source tag is not passed along.
    if (UserManager.isLogIn) {
        WebPayActivity.start(this, from)
    } else {
        val intent = Intent(this, PersonCenterActivity::class.java)
        intent.putExtra("extra", "thirdLoginBuyVIP")
        startActivity(intent)
    }
}

/**
 * The interval and block go to DebouncedClickListener. Because setOnClickListener replaces any
 * listener already set on the view, only this one stays active.
 */
fun View.setDebouncedClickListener(intervalMillis: Int = 1000, block: (View) -> Unit) {
    this.setOnClickListener(
        DebouncedClickListener(
            intervalMillis,
            block
        )
    )
}

//base64-> bitmap
fun String.decodeBase64Bitmap(flags: Int = Base64.DEFAULT): Bitmap {
    // The flags go straight to Base64.decode, so URL-safe or no-wrap input needs matching flags to
    // decode.
    return Base64.decode(this, flags)
        .let { BitmapFactory.decodeByteArray(it, 0, it.size) }
}

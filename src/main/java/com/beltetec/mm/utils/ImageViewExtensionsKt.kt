package com.beltetec.mm.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import i2.i_2
import j2.g_2
import k2.f_2
import z1.k0_2
import z1.m_2
import z1.o_2

fun ImageView.loadRoundedImage(url: String? = "", radius: Int, bitmap: Bitmap? = null) {
    val options = i_2().Q0(
        m_2(),
        k0_2(radius)
    )
    if (bitmap != null) {
        Glide.with(this).load(bitmap).apply(options).into(this)
        return
    }
    if (url != null && url.isNotBlank()) {
        Glide.with(this).load(url).apply(options).into(this)
    }
}

fun ImageView.loadCircleImage(url: String?) {
    if (TextUtils.isEmpty(url)) {
        return
    }

    val options = i_2.U0(o_2())
    Glide
        .with(this)
        .load(url)
        .apply(options)
        .into(this)
}

fun ImageView.loadImage(url: String) {
    if (TextUtils.isEmpty(url)) {
        return
    }
    Glide
        .with(context)
        .load(url)
        .into(this)
}

fun ImageView.loadImageWithCallback(url: String, callback: (Drawable) -> Unit) {
    if (TextUtils.isEmpty(url)) {
        return
    }
    Glide
        .with(context)
        .load(url)
        .into(object : g_2(this) {
            override fun onResourceReady(
                resource: Drawable,
                transition: f_2<in Drawable>?
            ) {
                super.onResourceReady(resource, transition)
                callback(resource)
            }
        })
}

/*
 * Glide helpers that load a URL or bitmap into an ImageView, optionally centre-cropped with
 * rounded corners or cropped to a circle. Each one returns without a request when there is nothing
 * to load, leaving the view's current image in place.
 */
package com.beltetec.mm.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * A non-null bitmap wins over the URL. CenterCrop runs first, so the corner radius, in pixels,
 * rounds the cropped frame.
 */
fun ImageView.loadRoundedImage(url: String? = "", radius: Int, bitmap: Bitmap? = null) {
    val options = RequestOptions().transform(
        CenterCrop(),
        RoundedCorners(radius)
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

    val options = RequestOptions.bitmapTransform(CircleCrop())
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
        .into(object : DrawableImageViewTarget(this) {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                // super sets the drawable on the view first, so the callback runs with it already
                // shown. The callback is not called when loading fails.
                super.onResourceReady(resource, transition)
                callback(resource)
            }
        })
}

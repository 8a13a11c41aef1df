/*
 * Shows the image of the visible watermark item of type 23 and hides itself when that item or its
 * string value is missing or empty. It re-checks whenever the watermark LiveData changes,
 * subscribing while attached to a window that has a lifecycle owner and disposing the subscription
 * on detach.
 */
package com.beltetec.wms.paint

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.bumptech.glide.Glide
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.wms.utils.Subscription
import com.beltetec.wms.utils.LiveDataBinder

internal class SignView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    var disposer: Subscription? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ViewTreeLifecycleOwner.get(this)?.let { owner ->
            disposer?.dispose()
            disposer = LiveDataBinder.observe(WaterMarkManager.getWaterMarkLiveData(), owner) {
                val markItem = it?.findVisibleItemWithType(23)
                if (markItem != null && !markItem.stringValue().isNullOrEmpty()) {
                    showView()
                    // The item's string value is handed to Glide as the image source.
                    Glide.with(this).load(markItem.stringValue())
                        .into(this)
                } else {
                    hideView()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposer?.dispose()
        disposer = null
    }
}

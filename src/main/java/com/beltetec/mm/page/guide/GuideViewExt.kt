/*
 * Helpers for the guide: getting the activity's content FrameLayout, detaching a view from its
 * parent, and creating a MarkOperationIntro that is shown with a message and time.
 */
package com.beltetec.mm.page.guide

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.beltetec.wms.fields.dayTakeCount.parentView

fun Activity.contentView(): FrameLayout? {
    return window.decorView.findViewById(android.R.id.content) as? FrameLayout
}

fun View.removeFromParent() {
    parentView?.let { (it as ViewGroup).removeView(this) }
}

fun View.showMarkOperationIntro(activity: Activity, msg: String, time: Long = 5000
): MarkOperationIntro {
    return MarkOperationIntro(this, activity).also {
        it.show(msg, time)
    }
}

package com.beltetec.mm

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import org.robolectric.shadows.ShadowToast

/** The latest toast's text: blankj's ToastUtils shows its text in a view of its own. */
fun latestToastText(v: View? = ShadowToast.getLatestToast()?.view): String? = when (v) {
    is TextView -> v.text.toString()
    is ViewGroup -> v.children.firstNotNullOfOrNull { latestToastText(it) }
    else -> null
}

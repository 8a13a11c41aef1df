/*
 * Runs the click action only when more than intervalMillis has passed since its last run on that
 * view. The last run time is kept as a view tag, so one listener can serve many views
 * independently.
 */
package com.beltetec.mm.utils

import android.view.View

class DebouncedClickListener(
    var intervalMillis: Int,
    var clickAction: (View) -> Unit
) : View.OnClickListener {

    var tagKey = -11

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()

        v.getTag(tagKey)?.let { lastClickTime ->
            // 用Long强制转型lastClickTime
            if ((currentTime - (lastClickTime as Long)) > intervalMillis) {
                clickAction(v)
                v.setTag(tagKey, currentTime)
            }
        } ?: run {
            v.setTag(tagKey, currentTime)
            clickAction(v)
        }
    }
}

/*
 * Clickable text span whose click and pressed-state handlers do nothing, meant for subclasses to
 * override.
 */
package com.beltetec.wms.views

import android.text.style.ClickableSpan
import android.view.View

open class SimpleClickableSpan : ClickableSpan(), Pressable {
    override fun onClick(widget: View) {}
    override fun setPressed(isSelected: Boolean) = Unit
}

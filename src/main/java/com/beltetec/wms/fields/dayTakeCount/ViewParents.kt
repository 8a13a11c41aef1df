package com.beltetec.wms.fields.dayTakeCount

import android.view.View

/**
 * The view a view sits in (its parent, when that is a View).
 */
object ViewParents {
    fun findParent(view: View): View? = view.parent as? View
}

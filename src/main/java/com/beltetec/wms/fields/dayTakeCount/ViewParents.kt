package com.beltetec.wms.fields.dayTakeCount

import android.view.View

/**
 * 视图的父视图查找
 */
object ViewParents {
    fun findParent(view: View): View? = view.parent as? View
}

/** 父视图，没有或不是 View 时为 null */
val View.parentView: View?
    get() = ViewParents.findParent(this)

/**
 * 包着这个视图的水印容器（VDHLayout 里的 RotateLayout），没有时为 null
 */
fun View.findMarkView(): View? = parentView

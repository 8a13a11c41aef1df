/*
 * VBBottomPopup with an untyped Any? result, for popups used for their view binding rather than
 * for a value.
 */
package com.beltetec.wms.core

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

open class NoResultVBBottomPopup<VB : ViewBinding>(
    context: Context,
    inflate: (LayoutInflater, ViewGroup, Boolean) -> VB,
) : VBBottomPopup<VB, Any?>(context, inflate)

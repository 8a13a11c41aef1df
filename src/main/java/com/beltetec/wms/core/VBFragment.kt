package com.beltetec.wms.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A fragment whose view is a ViewBinding made by inflateFunction; viewBinding is set from
 * onCreateView on.
 */
open class VBFragment<VB : ViewBinding>(
    val inflateFunction: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : Fragment() {
    lateinit var viewBinding: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = inflateFunction(inflater, container, false)
        return viewBinding.root
    }
}

/*
 * Inflates the brand image style binding; as a Function3 it can be passed wherever a
 * (LayoutInflater, ViewGroup?, Boolean) -> binding function is expected.
 */
package com.beltetec.wms.fields.brand.views

import android.view.LayoutInflater
import android.view.ViewGroup
import com.beltetec.mm.databinding.WmsBrandImageStyleBinding

object EditBrandStyleInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, WmsBrandImageStyleBinding> {

    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        aBoolean: Boolean
    ): WmsBrandImageStyleBinding = WmsBrandImageStyleBinding.inflate(layoutInflater, viewGroup, aBoolean)
}

package com.beltetec.wms.fields.address.store

import com.blankj.utilcode.util.SPUtils

/**
 * 地址设置：the address the user last chose (shown when there is no fix) and the region template
 * ('C' province, 'P' city, 'D' district, 'S' street) put before a located place's name.
 */
class AddressStore private constructor() {
    private val sp get() = SPUtils.getInstance("wms_address")

    fun currentAddress(): String = sp.getString(KEY_ADDRESS, "")

    fun setCurrentAddress(address: String) = sp.put(KEY_ADDRESS, address)

    companion object {
        private const val KEY_ADDRESS = "current_address"
        private const val KEY_TEMPLATE = "address_template"

        val instance by lazy { AddressStore() }

        fun template(): String = instance.sp.getString(KEY_TEMPLATE, "")
    }
}

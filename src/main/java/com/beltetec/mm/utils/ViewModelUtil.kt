package com.beltetec.mm.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

object ViewModelUtil {
    /**
     * 取 owner 作用域内的 ViewModel，没有时新建
     */
    fun <T : ViewModel> get(owner: ViewModelStoreOwner, clazz: Class<T>): T {
        return ViewModelProvider(owner).get(clazz)
    }
}

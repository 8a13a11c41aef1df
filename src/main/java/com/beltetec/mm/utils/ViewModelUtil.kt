package com.beltetec.mm.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.gd.baselib.base.BaseViewModel
import com.gd.baselib.base.IBaseView

object ViewModelUtil {
    /**
     * 取 owner 作用域内的 ViewModel，没有时新建；owner 是 IBaseView 时把 ViewModel 的 toast 和 loading 接到它上面
     */
    fun <T : ViewModel> get(owner: ViewModelStoreOwner, clazz: Class<T>): T {
        return ViewModelProvider(owner).get(clazz).also {
            if (owner is IBaseView && it is BaseViewModel) BaseViewModel.ViewBinder(owner, it).toast().hud()
        }
    }
}

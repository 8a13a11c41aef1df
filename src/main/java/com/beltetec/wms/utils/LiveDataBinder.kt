/*
 * Pairs a LiveData observation with a handle that can remove it before the owner is destroyed.
 */
package com.beltetec.wms.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * 一次订阅的句柄，dispose 后不再收到变化
 */
fun interface Subscription {
    fun dispose()
}

object LiveDataBinder {
    /**
     * 在 owner 的生命周期内观察 liveData，返回可提前取消的句柄
     */
    fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>): Subscription {
        liveData.observe(owner, observer)
        // The handle removes this exact observer instance.
        return Subscription { liveData.removeObserver(observer) }
    }
}

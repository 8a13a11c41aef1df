/*
 * Bridges a Flow to an Observer in the way LiveData.observe does.
 */
package com.beltetec.wms.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

object FlowUtils {
    /**
     * owner 处于 STARTED 时收集 flow，交给 observer（同 LiveData.observe）
     */
    fun <T> observe(flow: Flow<T>, owner: LifecycleOwner, observer: Observer<in T>) {
        owner.lifecycleScope.launch {
            // Collection starts each time the owner reaches STARTED and is cancelled on STOPPED,
            // so a cold flow is collected again from its start.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { observer.onChanged(it) }
            }
        }
    }
}

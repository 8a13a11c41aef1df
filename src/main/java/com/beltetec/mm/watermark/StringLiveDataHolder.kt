/*
 * Lazily created LiveData for a String, which holds no value until one is set.
 */
package com.beltetec.mm.watermark

import androidx.lifecycle.MutableLiveData

internal val stringData : MutableLiveData<String> by lazy { MutableLiveData<String>() }

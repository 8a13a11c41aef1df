/*
 * Lazily created LiveData for a WaterMarkModel, which holds no value until one is set.
 */
package com.beltetec.mm.watermark

import androidx.lifecycle.MutableLiveData
import com.beltetec.mm.watermark.model.WaterMarkModel

internal val modelsData: MutableLiveData<WaterMarkModel> by lazy { MutableLiveData<WaterMarkModel>() }

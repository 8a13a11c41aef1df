/*
 * Lazily created StateFlow that starts as an empty list; combineSeverCoroutine publishes the
 * filtered server marks into it.
 */
package com.beltetec.mm.watermark

import com.beltetec.mm.beans.WaterMarkResponse
import kotlinx.coroutines.flow.MutableStateFlow

internal val collectedServerGroupRsp: MutableStateFlow<List<WaterMarkResponse>> by lazy {
    MutableStateFlow(
        mutableListOf<WaterMarkResponse>()
    )
}

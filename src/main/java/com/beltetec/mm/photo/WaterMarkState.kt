/*
 * Process-wide holder, reached through the lazy singleton instance, for a watermark choice and the
 * original flag. applyWatermark marks a choice as pending. consumeWatermark hands it out once and
 * clears the flags, or drops the model and returns null when nothing is pending. replaceWatermark
 * stores a model without marking it pending.
 */
package com.beltetec.mm.photo

import com.beltetec.mm.watermark.model.WaterMarkModel

class WaterMarkState {
    var original = false
    var hasPending = false
    var watermark: WaterMarkModel? = null

    fun reset() {
        original = false
        watermark = null
    }

    fun applyWatermark(next: WaterMarkModel?, renderOriginal: Boolean) {
        hasPending = true
        original = renderOriginal
        watermark = next
    }

    fun consumeWatermark(): WaterMarkModel? {
        if (!hasPending) {
            watermark = null
            return null
        }
        hasPending = false
        original = false
        return watermark
    }

    fun replaceWatermark(next: WaterMarkModel?) {
        hasPending = false
        original = false
        watermark = next
    }

    companion object {
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WaterMarkState()
        }
        val instance: WaterMarkState by lazyInstance
    }
}

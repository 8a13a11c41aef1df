/*
 * Resets the watermark manager and ignores the string it is given.
 */
package com.beltetec.mm.page

import com.beltetec.mm.watermark.WaterMarkManager

object ResetWaterMarkAction : (String?) -> Unit {
    override fun invoke(txt: String?) {
        WaterMarkManager.reset()
    }
}

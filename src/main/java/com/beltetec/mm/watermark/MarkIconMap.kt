/*
 * Lazily built lookup from a label string to a mipmap icon resource id.
 */
package com.beltetec.mm.watermark

import com.beltetec.mm.R

object MarkIconMap {
    val iconMap: Map<String, Int> by lazy {
        hashMapOf(
            "修改" to R.mipmap.xg_tu,
            "打卡" to R.mipmap.dk_tu,
        )
    }
}

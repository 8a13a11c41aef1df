/*
 * Holds an x and y offset pair used by LRData and LRSecure.
 */
package com.beltetec.mm.lowerright

import androidx.annotation.Keep

@Keep
data class Offset(val xOffset: Int, val yOffset: Int)

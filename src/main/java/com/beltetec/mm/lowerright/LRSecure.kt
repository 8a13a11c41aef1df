package com.beltetec.mm.lowerright

import androidx.annotation.Keep
import com.beltetec.mm.page.model.EditLowerRightModel

/**
 * Each default-built instance gets a fresh code from generateRandomCode(14), and enabled defaults
 * to true.
 */
@Keep
data class LRSecure(val autoRefresh: Boolean = true,
                    val offset: Offset = Offset(0, 0),
                    val title: String = "防伪",
                    var secureCode: String = EditLowerRightModel.generateRandomCode(14),
                    val enabled: Boolean = true,
                    val imageEnable: Boolean = true)

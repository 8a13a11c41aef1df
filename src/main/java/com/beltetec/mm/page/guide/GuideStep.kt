/*
 * One guide step: target view, tip text, optional minimum highlight side.
 */
package com.beltetec.mm.page.guide

import android.view.View

data class GuideStep(
    val view: View,
    val text: String,
    val size: Int = -1
)

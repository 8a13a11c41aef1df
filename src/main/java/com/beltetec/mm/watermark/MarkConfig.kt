/*
 * Supplies fixed watermark options: three occlusion mode strings with a key, and two lists of
 * color entries for pickers. Each mode getter returns its matching constant, so either form can be
 * used. markColors is one shared list created with the object. markColorPalette builds fresh
 * MarkColorModel objects on every read, so state changed on one read's entries is not seen by the
 * next read.
 */
package com.beltetec.mm.watermark

import com.beltetec.mm.watermark.model.MarkColorModel

object MarkConfig {
    const val MODE_NONE = "NONE"
    const val MODE_HALF = "HALF"
    const val MODE_ALL = "ALL"
    const val OCCLUSION_KEY = "occlusion"

    val allMode: String
        get() = MODE_ALL

    val halfMode: String
        get() = MODE_HALF

    val noneMode: String
        get() = MODE_NONE

    val occlusionKey: String
        get() = OCCLUSION_KEY

    /**
     * This list has 21 entries: a first entry built with true and no hex value, then 20 colors in
     * #RRGGBB form.
     */
    val markColors: List<MarkColorModel> = listOf(
            MarkColorModel(true),
            MarkColorModel(false, "#015FFD"),
            MarkColorModel(false, "#1AC0C0"),
            MarkColorModel(false, "#00A80D"),
            MarkColorModel(false, "#FF7A03"),
            MarkColorModel(false, "#D70007"),
            MarkColorModel(false, "#A802AA"),
            MarkColorModel(false, "#00BBFE"),
            MarkColorModel(false, "#1DE9B6"),
            MarkColorModel(false, "#64DC18"),
            MarkColorModel(false, "#FFC234"),
            MarkColorModel(false, "#FF5454"),
            MarkColorModel(false, "#CE48FD"),
            MarkColorModel(false, "#43E8FC"),
            MarkColorModel(false, "#64FEDA"),
            MarkColorModel(false, "#76FE04"),
            MarkColorModel(false, "#FEF045"),
            MarkColorModel(false, "#FFAB91"),
            MarkColorModel(false, "#EC84FD"),
            MarkColorModel(false, "#000000"),
            MarkColorModel(false, "#FFFFFF")
        )

    /**
     * This list has 26 entries: the same leading true entry, three extra colors, the 20 colors of
     * markColors in the same order, then two more colors.
     */
    val markColorPalette: List<MarkColorModel>
        get() = listOf(
            MarkColorModel(true),
            MarkColorModel(false, "#ffc233"),
            MarkColorModel(false, "#0023FF"),
            MarkColorModel(false, "#206C3E"),
            MarkColorModel(false, "#015FFD"),
            MarkColorModel(false, "#1AC0C0"),
            MarkColorModel(false, "#00A80D"),
            MarkColorModel(false, "#FF7A03"),
            MarkColorModel(false, "#D70007"),
            MarkColorModel(false, "#A802AA"),
            MarkColorModel(false, "#00BBFE"),
            MarkColorModel(false, "#1DE9B6"),
            MarkColorModel(false, "#64DC18"),
            MarkColorModel(false, "#FFC234"),
            MarkColorModel(false, "#FF5454"),
            MarkColorModel(false, "#CE48FD"),
            MarkColorModel(false, "#43E8FC"),
            MarkColorModel(false, "#64FEDA"),
            MarkColorModel(false, "#76FE04"),
            MarkColorModel(false, "#FEF045"),
            MarkColorModel(false, "#FFAB91"),
            MarkColorModel(false, "#EC84FD"),
            MarkColorModel(false, "#000000"),
            MarkColorModel(false, "#FFFFFF"),
            MarkColorModel(false, "#166EFB"),
            MarkColorModel(false, "#1472FD")
        )

}

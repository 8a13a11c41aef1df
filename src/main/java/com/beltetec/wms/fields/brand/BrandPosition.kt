/*
 * Lists where a brand image may sit, each with the Gravity used to place it and the title shown in
 * the style editor's position row.
 */
package com.beltetec.wms.fields.brand

import android.view.Gravity

/**
 * 品牌图位置：水印内、跟随水印（由水印自己画，gravity 为 -1），或画面的一角（gravity 放在 VDHLayout 里）。
 */
enum class BrandPosition(val gravity: Int, val title: String) {
    /**
     * INSIDE and FOLLOW share gravity -1, so code must compare the constants themselves to tell
     * them apart.
     */
    INSIDE(-1, "水印内"),
    FOLLOW(-1, "跟随水印"),
    LEFT_TOP(Gravity.START or Gravity.TOP, "左上"),
    RIGHT_TOP(Gravity.END or Gravity.TOP, "右上"),
    LEFT_BOTTOM(Gravity.START or Gravity.BOTTOM, "左下"),
    RIGHT_BOTTOM(Gravity.END or Gravity.BOTTOM, "右下"),
}

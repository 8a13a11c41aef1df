/*
 * Renders the theme color swatches as rounded 25dp backgrounds. A tick is shown only on the swatch
 * whose colorValue equals selectedColor. The tick icon is the light or dark variant depending on
 * how light the swatch color is.
 */
package com.beltetec.mm.page.edit

import android.graphics.Color
import androidx.core.graphics.toColorInt
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.beltetec.mm.R
import com.beltetec.mm.utils.ShapeDrawableUtil
import com.beltetec.mm.utils.dp2px
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.model.MarkColorModel

class ThemeColorAdapter : BaseQuickAdapter<MarkColorModel, ThemeColorViewHolder>(R.layout.item_edit_style_theme_color) {

    /**
     * Compared as an exact string with colorValue, so "#ffffff" does not match "#FFFFFF". Rows
     * show the new choice only after they are rebound.
     */
    var selectedColor = ""

    override fun convert(holder: ThemeColorViewHolder, item: MarkColorModel) {
        holder.binding.apply {
            // A custom swatch's colorValue may fail to parse. toColorInt then throws, and the
            // fixed custom button background is used instead.
            if (item.isCustom) {
                try {
                    colorView.background = ShapeDrawableUtil.createRoundRectDrawable(
                        item.colorValue.toColorInt(),
                        25f.dp2px(),
                        25f.dp2px(),
                        25f.dp2px(),
                        25f.dp2px()
                    )
                } catch (e: Exception) {
                    colorView.setBackgroundResource(R.drawable.common_custom_btn_bg)
                }
            } else if (item.colorValue == "#FFFFFF") {
                colorView.background = ShapeDrawableUtil.createStrokeRoundDrawable(
                    item.colorValue.toColorInt(),
                    2.dp2px(),
                    Color.BLACK,
                    25f.dp2px(),
                    25f.dp2px(),
                    25f.dp2px(),
                    25f.dp2px()
                )
            } else {
                colorView.background = ShapeDrawableUtil.createRoundRectDrawable(
                    item.colorValue.toColorInt(),
                    25f.dp2px(),
                    25f.dp2px(),
                    25f.dp2px(),
                    25f.dp2px()
                )
            }

            if (selectedColor == item.colorValue) {
                // Light colors get the light tick icon. If the value cannot be parsed,
                // getOrDefault(false) treats it as dark.
                if (runCatching { ColorUtils.isLightColor(item.colorValue.toColorInt()) }.getOrDefault(false)) {
                    ivSelect.setImageResource(R.mipmap.style_select_on_light)
                } else {
                    ivSelect.setImageResource(R.mipmap.style_select_on_dark)
                }
                ivSelect.showView()
            } else {
                ivSelect.hideView()
            }
        }
    }
}

/*
 * Observer that changes which editing controls of the brand image style panel are visible whenever
 * the watermark model changes. It looks up the model's type-4 item and picks a reduced layout or
 * the full layout. The choice depends on the brand position, on that item's inside flag and on
 * isInsideModifyBrand.
 */
package com.beltetec.wms.fields.brand.views

import androidx.lifecycle.Observer
import com.beltetec.mm.databinding.WmsBrandImageStyleBinding
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.invisibleView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.model.WaterMarkModel
import com.beltetec.wms.fields.brand.BrandData
import com.beltetec.wms.fields.brand.BrandPosition

/**
 * 根据水印模型和品牌位置，切换品牌图样式面板中各按钮的显隐。
 */
internal class WaterMarkObserver(
    private val data: BrandData,
    private val binding: WmsBrandImageStyleBinding,
) : Observer<WaterMarkModel> {
    /**
     * 品牌在水印内部、该项支持内部显示且水印不允许修改内部品牌时，收起大部分编辑项；
     * 否则全部显示。模块 9 和 115 会额外显示 fitterBackground。
     */
    override fun onChanged(t: WaterMarkModel?) {
        // A null model, or a model with no type-4 item, leaves every control as it was.
        t?.getItemWithType(4, false)?.let {
            // The reduced layout needs all three conditions at once; e.g. an INSIDE brand on a
            // watermark that allows inside edits still gets the full set of controls.
            if (data.position == BrandPosition.INSIDE && it.inside && !t.isInsideModifyBrand()) {
                binding.qudise.showView()
                // In the reduced layout, modules 9 and 115 show the background filter and hide the
                // size control. Other modules hide the filter and make the size control invisible.
                if (t.moduleId == 9 || t.moduleId == 115) {
                    binding.fitterBackground.showView()
                    binding.tiaodaxiao.hideView()
                } else {
                    binding.fitterBackground.hideView()
                    binding.tiaodaxiao.invisibleView()
                }
                binding.toumingdu.invisibleView()
                binding.jiamiaobian.invisibleView()
                binding.jiayuanjiao.invisibleView()
                binding.moveLayer.hideView()
            } else {
                // qudise is shown in both branches. The full layout shows every control except
                // fitterBackground, which still appears only for modules 9 and 115.
                binding.qudise.showView()
                binding.tiaodaxiao.showView()
                if (t.moduleId == 9 || t.moduleId == 115) {
                    binding.fitterBackground.showView()
                } else {
                    binding.fitterBackground.hideView()
                }
                binding.toumingdu.showView()
                binding.jiamiaobian.showView()
                binding.jiayuanjiao.showView()
                binding.moveLayer.showView()
            }
        }
    }
}

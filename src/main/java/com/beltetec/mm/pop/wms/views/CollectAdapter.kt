/*
 * Binds one collected watermark per row. The thumbnail is a mipmap found by module id, the title
 * comes from the server watermark list, and the summary is the last-used date. The row whose
 * collect id is the saved last-used one shows a cover and an edit entry. A tap on the row selects
 * that collect through WaterMarkManager with save on, then calls the listener with action 1. A tap
 * on the edit entry calls it with action 2. Both pass the holder's layout position.
 */
package com.beltetec.mm.pop.wms.views

import android.view.View
import com.beltetec.mm.R
import com.beltetec.mm.config.AppOnlineConfig
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.databinding.PopWaterMarkSelectCollectItemBinding
import com.beltetec.mm.utils.setDebouncedClickListener
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.wms.service.datastore.PreferenceStore
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 收藏的水印列表：点击选为当前水印（action 1 重绘列表），选中项的编辑入口（action 2）
 */
class CollectAdapter(
    private val listener: (PreferenceStore.CollectItem, Int, Int) -> Unit,
) : BaseQuickAdapter<PreferenceStore.CollectItem, BaseViewHolder>(R.layout.pop_water_mark_select_collect_item) {

    override fun convert(holder: BaseViewHolder, item: PreferenceStore.CollectItem) {
        val binding = PopWaterMarkSelectCollectItemBinding.bind(holder.itemView)
        val model = item.module()
        val ctx = holder.itemView.context
        // 缩略图同水印列表：受限时优先 hw_module_
        var res = if (AppOnlineConfig.isWatermarkLimited) ctx.resources.getIdentifier("hw_module_" + model.moduleId, "mipmap", ctx.packageName) else 0
        // Runs when the hw_module_ lookup was skipped or found nothing, because getIdentifier
        // returns 0 for a missing resource.
        if (res == 0) res = ctx.resources.getIdentifier("module_" + model.moduleId, "mipmap", ctx.packageName)
        // If res is still 0 after both lookups, the module has no thumbnail, so the default image
        // is shown.
        binding.ivMark.setImageResource(if (res == 0) R.mipmap.xc_img else res)
        // The name is matched by clientId against the module id as a string. It is empty when the
        // server list has not loaded or has no match.
        binding.title.text = WaterMarkManager.getWaterMarkListFlow().value
            .firstOrNull { it.clientId == model.moduleId.toString() }?.watermarkName ?: ""
        // lastUsed is read by Date as epoch milliseconds.
        binding.summary.text = SimpleDateFormat("yyyy.MM.dd").format(Date(item.lastUsed))
        // Only one row can match the saved last-used id, so at most one row shows the cover and
        // edit entry.
        val selected = model.collectId == CameraSettings.lastUseMarkNew
        binding.viewCover.visibility = if (selected) View.VISIBLE else View.GONE
        binding.editLl.visibility = if (selected) View.VISIBLE else View.GONE
        binding.editLl.setDebouncedClickListener { listener(item, holder.layoutPosition, 2) }
        binding.contentClickLayer.setDebouncedClickListener {
            // With a null collectId nothing is selected, but the listener still gets action 1.
            // Selecting first with save on updates the last-used id, so when the list is redrawn
            // the cover moves to this row.
            model.collectId?.let { WaterMarkManager.selectWaterMark(it, true) }
            listener(item, holder.layoutPosition, 1)
        }
    }
}

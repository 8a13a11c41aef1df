/*
 * Shows one row per format key: the current point written in that format through JwdFormatter,
 * with a check mark where isCurrentFormat returns true.
 */
package com.beltetec.wms.fields.latlng

import android.view.View
import com.amap.api.maps.model.LatLng
import com.beltetec.mm.R
import com.beltetec.mm.databinding.WmsEditLatlngPopItemBinding
import com.beltetec.wms.utils.JwdFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** 经纬度格式列表：each format shown with the point written in it; the chosen one is checked. */
class CommonAdapter(private var latLng: LatLng, private val isCurrentFormat: (String) -> Boolean) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.wms_edit_latlng_pop_item) {

    /**
     * Every row's text depends on the point, so all rows are redrawn.
     */
    fun updateLatLng(latLng: LatLng) {
        this.latLng = latLng
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val binding = WmsEditLatlngPopItemBinding.bind(holder.itemView)
        binding.text.text = JwdFormatter.formatJwd(item, latLng.latitude, latLng.longitude)
        // INVISIBLE keeps the check's space, so rows without it stay aligned with the checked one.
        binding.check.visibility = if (isCurrentFormat(item)) View.VISIBLE else View.INVISIBLE
    }
}

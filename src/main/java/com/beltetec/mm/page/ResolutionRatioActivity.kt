/*
 * Lists ResolutionPresets.presets in a RecyclerView and marks the preset whose id equals
 * CameraSettings.resolutionRatio. Tapping a row writes that preset's id and redraws every row, so
 * the mark moves to it.
 */
package com.beltetec.mm.page

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gd.baselib.base.BaseActivity
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.databinding.ActivityResolutionRatioBinding
import com.beltetec.mm.databinding.ItemSettingBinding

/**
 * 照片分辨率：列出 ResolutionPresets，点选后存入 CameraSettings.resolutionRatio（CameraManager 按它取尺寸）
 * Photo resolution: the presets, the chosen id stored in CameraSettings.resolutionRatio.
 */
class ResolutionRatioActivity : BaseActivity() {

    /**
     * id 即存储值，width×height 为竖屏尺寸，format 的 %s 填尺寸；size() 是保存照片时长边缩放到的像素（预设的宽）
     */
    data class ResolutionPreset(val title: String, val id: Int, val format: String, val width: Int, val height: Int) {
        /**
         * Fills the format's %s with the portrait size; for example, width 1080 and height 1920
         * put 1080×1920 in place of %s.
         */
        val subtitle: String get() = String.format(format, "${width}×${height}")

        fun size() = width
    }

    private val binding by lazy { ActivityResolutionRatioBinding.inflate(layoutInflater) }

    override fun bindingRoot(): View = binding.root

    override fun initData() {}

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = ResolutionPresets.presets.size

            // The holder keeps no fields; onBindViewHolder re-binds the row view through
            // ItemSettingBinding.bind each time.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(ItemSettingBinding.inflate(layoutInflater, parent, false).root) {}

            @SuppressLint("NotifyDataSetChanged")
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = ItemSettingBinding.bind(holder.itemView)
                val preset = ResolutionPresets.presets[position]
                item.tvSetting.text = "${preset.title}: ${preset.subtitle}"
                // INVISIBLE rather than GONE keeps the mark's space, so selected and unselected
                // rows lay out alike.
                item.ivSetting.visibility = if (preset.id == CameraSettings.resolutionRatio) View.VISIBLE else View.INVISIBLE
                holder.itemView.setOnClickListener {
                    CameraSettings.resolutionRatio = preset.id
                    // The previously marked position is not tracked, so every row is redrawn and
                    // rechecks its id against the new setting.
                    notifyDataSetChanged()
                }
            }
        }
    }
}

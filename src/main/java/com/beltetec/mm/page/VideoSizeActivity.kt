/*
 * Three rows write 540, 720 or 1080 into CameraSettings.videoRatio, and a check mark shows on the
 * row matching the stored value.
 */
package com.beltetec.mm.page

import android.view.View
import com.gd.baselib.base.BaseActivity
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.databinding.ActivityVideoSizeLayoutBinding

/**
 * 视频分辨率：540P / 720P / 1080P，存入 CameraSettings.videoRatio
 * Video size: the chosen height stored in CameraSettings.videoRatio.
 */
class VideoSizeActivity : BaseActivity() {

    private val binding by lazy { ActivityVideoSizeLayoutBinding.inflate(layoutInflater) }

    override fun bindingRoot(): View = binding.root

    override fun initData() {}

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.item540.setOnClickListener { select(540) }
        binding.item720.setOnClickListener { select(720) }
        binding.item1080.setOnClickListener { select(1080) }
        // Runs once at start so the mark reflects the stored setting before any tap.
        showSelected()
    }

    private fun select(ratio: Int) {
        CameraSettings.videoRatio = ratio
        showSelected()
    }

    private fun showSelected() {
        // Reads the default when nothing is stored. A value other than 540, 720 or 1080 hides all
        // three marks.
        val ratio = CameraSettings.getVideoRatioOrDefault()
        binding.ivSelect540.visibility = if (ratio == 540) View.VISIBLE else View.INVISIBLE
        binding.ivSelect720.visibility = if (ratio == 720) View.VISIBLE else View.INVISIBLE
        binding.ivSelect1080.visibility = if (ratio == 1080) View.VISIBLE else View.INVISIBLE
    }
}

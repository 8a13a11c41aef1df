/*
 * Shows a screen of tutorial entries, and tapping an entry opens a video page in WebActivity at a
 * URL taken from AppConfig. The view binding is inflated lazily and handed to BaseActivity through
 * bindingRoot. initView wires the back button and entry clicks and sets the status bar, while
 * initData has nothing to load.
 */
package com.beltetec.mm.page.user

import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.gd.baselib.base.BaseActivity
import com.beltetec.mm.config.AppConfig
import com.beltetec.mm.databinding.ActivityUseCourseBinding
import com.beltetec.mm.page.web.WebActivity
import com.beltetec.mm.utils.setDebouncedClickListener

class UseCourseActivity : BaseActivity() {
    private val binding by lazy { ActivityUseCourseBinding.inflate(layoutInflater) }

    override fun bindingRoot() = binding.root

    override fun initView() {
        binding.ivBack.setOnClickListener(::onCloseClick)

        // Switches the status bar to dark icons.
        BarUtils.setStatusBarLightMode(this, true)
        binding.tvUpdateTime.setDebouncedClickListener {
            WebActivity.start(this, AppConfig.getEditDateVideoUrl())
        }
        binding.tvUpdateAddress.setDebouncedClickListener {
            WebActivity.start(this, AppConfig.getEditLocationVideoUrl())
        }
        binding.tvAddLowerRight.setDebouncedClickListener {
            WebActivity.start(this, AppConfig.getAddLrVideoUrl())
        }
        binding.tvAddLocationPhoto.setDebouncedClickListener {
            WebActivity.start(this, AppConfig.getLocalWmVideoUrl())
        }

        binding.tvRecordVideo.setDebouncedClickListener {
            WebActivity.start(this, AppConfig.getRecordWmVideoUrl())
        }
    }

    override fun initData() {}

    private fun onCloseClick(v: View) {
        finish()
    }

    companion object {
        /**
         * Needs only a Context. The Intent carries no extras, so every launch shows the same fixed
         * set of entries.
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    UseCourseActivity::class.java
                )
            )
        }
    }
}

/*
 * Plays the file named by the file_path extra in a Jzvd player, which is set up and started as
 * soon as initView runs; the back icon finishes the screen.
 */
package com.beltetec.mm.photo

import android.view.View
import cn.jzvd.Jzvd
import com.gd.baselib.base.BaseActivity
import com.beltetec.mm.databinding.ActivityPhotoMainVideoPlayBinding

class VideoPlayActivity : BaseActivity() {

    var binding: ActivityPhotoMainVideoPlayBinding? = null

    override fun bindingRoot(): View {
        binding = ActivityPhotoMainVideoPlayBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun initData() {
    }

    override fun initView() {
        val path = intent?.getStringExtra("file_path")
        binding?.videoViewer?.run {
            // 准备播放数据
            setUp(path, "", 0)
            // 开始播放
            startVideo()
        }
        binding?.ivBack?.setOnClickListener(::onBackClick)
    }

    private fun onBackClick(view: View) = finish()

    override fun onPause() {
        super.onPause()
        // Runs on every pause, so playback is released whenever the screen leaves the foreground,
        // not only on finish.
        Jzvd.releaseAllVideos()
    }
}

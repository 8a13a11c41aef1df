package com.beltetec.mm.page

import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.gd.baselib.base.BaseActivity
import com.beltetec.mm.R
import com.beltetec.mm.config.UserManager
import com.beltetec.mm.databinding.ActivityMainBinding
import com.beltetec.mm.lowerright.LRManager
import com.beltetec.mm.page.video.RecordController
import com.beltetec.mm.utils.ReporterUtil
import com.beltetec.mm.utils.setDebouncedClickListener
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.invisibleView
import com.beltetec.mm.utils.showView
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class MainActivity : BaseActivity(), CoroutineScope by MainScope() {
    private lateinit var binding: ActivityMainBinding
    private lateinit var permissionLauncher: ActivityResultLauncher<String>
    private var imageFile: File? = null
    private lateinit var previewSize: IntArray
    private lateinit var flagsProvider: Lazy<Any>
    private var hasPendingWrite: Boolean = false

    companion object {
        const val DEFAULT_TAB_INDEX: Int = 0
    }

    private fun initRecordView() {
        LRManager.refreshView(binding.dragView)

        binding.recordGroup.showView()
        binding.takeContainerRl.invisibleView()

        binding.takeGroup.hideView()
        if (UserManager.isVip()) binding.ivVipSign.hideView()
        else binding.ivVipSign.visibility = binding.tvLocation.visibility
        binding.ivOption.visibility = View.GONE
        binding.ivLight.visibility = View.GONE
        binding.ivTakeCamera.contentDescription = ""
        binding.ivTakeCamera.clearColorFilter()
        binding.ivTakeCamera.setImageResource(R.drawable.cam_shooting)//默认录制的时候的样式
        // The recording flag is set before any tap, so the view opens as already recording.
        RecordController.setRecording(true)

        binding.recordLl.setDebouncedClickListener {
            // 获取当前录制状态
            val currentState = RecordController.getRecordState()
            // Only state 1 counts as recording: it pauses to state 2, and any other value,
            // including 2 or an unset state, resumes to 1, so each tap toggles.
            when (currentState) {
                // 1: 录制中
                1 -> {
                    // 当前正在录制，此时暂停，切换为状态 2
                    RecordController.setRecordState(2)
                    binding.ivRecord.setImageResource(R.mipmap.start)
                    binding.tvRecordState.text = "继续"
                    ReporterUtil.reportEvent("video.zanting.CK")
                    // The flag follows the state: false while paused, true while recording.
                    RecordController.setRecording(false)
                }

                else -> {
                    // 其他状态，切换为录制状态
                    RecordController.setRecordState(1)
                    binding.ivRecord.setImageResource(R.mipmap.stop)
                    binding.tvRecordState.text = "暂停"
                    ReporterUtil.reportEvent("video.jixu.CK")
                    RecordController.setRecording(true)
                }
            }
        }
    }
}

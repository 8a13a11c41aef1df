/*
 * Edits the mark's opacity with a 0..100 seek bar and a reset to full opacity, writing into the
 * shared EditLowerRightModel and mirroring its state back into the bar. onUserProgress, also used
 * by the scale tab, forwards only drags, so the mirroring does not loop back into the model.
 */
package com.beltetec.mm.page.lowerright

import android.content.Context
import android.view.View
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.gd.baselib.base.BaseFragment
import com.beltetec.mm.databinding.FragmentEditLowerRightAlphaBinding
import com.beltetec.mm.page.model.EditLowerRightModel
import com.beltetec.mm.utils.setDebouncedClickListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * 透明度：进度 0..100 对应 alpha 0..1
 */
class EditLowerRightAlphaFragment : BaseFragment() {

    private val binding by lazy { FragmentEditLowerRightAlphaBinding.inflate(layoutInflater) }
    private val viewModel by activityViewModels<EditLowerRightModel> { ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application) }
    override fun bindingRoot(): View = binding.root

    override fun initData(context: Context?) = Unit

    override fun initView(view: View?) {
        binding.alphaSeekBar.max = 100
        // Progress 40 becomes alpha 0.4.
        binding.alphaSeekBar.onUserProgress { progress -> viewModel.update { it.copy(alpha = progress / 100f) } }
        binding.resetText.setDebouncedClickListener { viewModel.update { it.copy(alpha = 1f) } }
        lifecycleScope.launch {
            viewModel.lowerRightState.collectLatest { state ->
                binding.alphaSeekBar.progress = ((state?.alpha ?: 1f) * 100).roundToInt()
                // 未选择右下角时不可调整
                binding.maskLayer.isVisible = state == null || state.template == 0
            }
        }
    }
}

// 只响应用户拖动
internal fun SeekBar.onUserProgress(block: (Int) -> Unit) {
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Progress set in code, such as by the state collector, reports fromUser false and is
            // ignored.
            if (fromUser) block(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

        override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
    })
}

/*
 * Edits the mark's size with a seek bar from 0 to 150 and a reset to 1. It writes into the shared
 * EditLowerRightModel, shows the state back on the bar, and masks the bar while no template is
 * chosen.
 */
package com.beltetec.mm.page.lowerright

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.gd.baselib.base.BaseFragment
import com.beltetec.mm.databinding.FragmentEditLowerRightScaleBinding
import com.beltetec.mm.page.model.EditLowerRightModel
import com.beltetec.mm.utils.setDebouncedClickListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * 大小：进度 0..150 对应缩放 0.5..2
 */
class EditLowerRightScaleFragment : BaseFragment() {

    private val binding by lazy { FragmentEditLowerRightScaleBinding.inflate(layoutInflater) }
    private val viewModel by activityViewModels<EditLowerRightModel> { ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application) }
    override fun bindingRoot(): View = binding.root

    override fun initData(context: Context?) = Unit

    override fun initView(view: View?) {
        binding.sbX.max = 150
        // Progress 0 gives 0.5, 50 gives 1.0 and 150 gives 2.0.
        binding.sbX.onUserProgress { progress -> viewModel.update { it.copy(scale = 0.5f + progress / 100f) } }
        binding.tvReset.setDebouncedClickListener { viewModel.update { it.copy(scale = 1f) } }
        lifecycleScope.launch {
            viewModel.lowerRightState.collectLatest { state ->
                binding.sbX.progress = (((state?.scale ?: 1f) - 0.5f) * 100).roundToInt()
                binding.maskLayer.isVisible = state == null || state.template == 0
            }
        }
    }
}

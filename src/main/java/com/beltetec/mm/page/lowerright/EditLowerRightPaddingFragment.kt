/*
 * Moves the whole lower-right mark with four direction keys and resets its offset to -5 dp, -2 dp.
 * The offset lives in the shared EditLowerRightModel state. The collector shows the stored x and y
 * and masks the keys while there is no state or template 0 is chosen.
 */
package com.beltetec.mm.page.lowerright

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.gd.baselib.base.BaseFragment
import com.beltetec.mm.databinding.FragmentEditLowerRightPaddingBinding
import com.beltetec.mm.lowerright.Offset
import com.beltetec.mm.page.model.EditLowerRightModel
import com.beltetec.mm.utils.dpToPx
import com.beltetec.mm.utils.setDebouncedClickListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 边距：方向键每次移动 1dp，重置回 LRData 的默认偏移
 */
class EditLowerRightPaddingFragment : BaseFragment() {

    private val binding by lazy { FragmentEditLowerRightPaddingBinding.inflate(layoutInflater) }
    private val viewModel by activityViewModels<EditLowerRightModel> { ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application) }
    override fun bindingRoot(): View = binding.root

    override fun initData(context: Context?) = Unit

    override fun initView(view: View?) {
        // If dpToPx gives 3 for one dp, three right presses raise xOffset by 9.
        val step = requireContext().dpToPx(1f)
        binding.leftImage.setOnClickListener { move(-step, 0) }
        binding.rightImage.setOnClickListener { move(step, 0) }
        binding.upImage.setOnClickListener { move(0, -step) }
        binding.downImage.setOnClickListener { move(0, step) }
        binding.resetText.setDebouncedClickListener {
            // The reset offset is converted at click time, so it follows the current screen
            // density.
            viewModel.update { it.copy(offset = Offset(requireContext().dpToPx(-5f), requireContext().dpToPx(-2f))) }
        }
        lifecycleScope.launch {
            viewModel.lowerRightState.collectLatest { state ->
                binding.xValueText.text = (state?.offset?.xOffset ?: 0).toString()
                binding.yValueText.text = (state?.offset?.yOffset ?: 0).toString()
                binding.maskLayer.isVisible = state == null || state.template == 0
            }
        }
    }

    /**
     * Adds dx and dy to the current offset; the keys pass negative steps for left and up.
     */
    private fun move(dx: Int, dy: Int) {
        viewModel.update { it.copy(offset = Offset(it.offset.xOffset + dx, it.offset.yOffset + dy)) }
    }
}

/*
 * Edits the secure-code part of the mark: whether it shows, its title and code through popups, a
 * random 14-character code, its position and its letter spacing. Every change goes through
 * viewModel.update on the shared state, and one collector writes the state back into the switch
 * and the labels.
 */
package com.beltetec.mm.page.lowerright

import android.content.Context
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.gd.baselib.base.BaseFragment
import com.beltetec.mm.databinding.FragmentEditLowerRightCodeBinding
import com.beltetec.mm.lowerright.LRSecure
import com.beltetec.mm.lowerright.Offset
import com.beltetec.mm.page.model.EditLowerRightModel
import com.beltetec.mm.utils.dpToPx
import com.beltetec.mm.utils.setDebouncedClickListener
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 防伪码：开关、标题（≤3字）、防伪码（≤14位）、随机生成、位置与字间距
 */
class EditLowerRightCodeFragment : BaseFragment() {

    private val binding by lazy { FragmentEditLowerRightCodeBinding.inflate(layoutInflater) }
    private val viewModel by activityViewModels<EditLowerRightModel> { ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application) }
    override fun bindingRoot(): View = binding.root

    override fun initData(context: Context?) = Unit

    override fun initView(view: View?) {
        binding.codeSwitch.setOnCheckedChangeListener { _, isChecked ->
            updateSecure { if (it.enabled == isChecked) it else it.copy(enabled = isChecked) }
        }
        binding.titleText.setDebouncedClickListener {
            // Without state there is nothing to edit, so no popup opens. The popup starts from the
            // current title.
            val secure = viewModel.lowerRightState.value?.secure ?: return@setDebouncedClickListener
            XPopup.Builder(requireContext()).asCustom(EditLowerRightSecurityTitlePop(requireContext(), secure.title) { title ->
                updateSecure { it.copy(title = title) }
            }).show()
        }
        binding.codeText.setDebouncedClickListener {
            val secure = viewModel.lowerRightState.value?.secure ?: return@setDebouncedClickListener
            XPopup.Builder(requireContext()).asCustom(EditLowerRightSecurityCodePop(requireContext(), secure.secureCode) { code ->
                updateSecure { it.copy(secureCode = code) }
            }).show()
        }
        binding.randomText.setDebouncedClickListener {
            updateSecure { it.copy(secureCode = EditLowerRightModel.generateRandomCode(14)) }
        }
        // One press moves the code by 1 dp, so step is that distance in pixels for this screen.
        val step = requireContext().dpToPx(1f)
        binding.arrowLeftImage.setOnClickListener { moveCode(-step, 0) }
        binding.arrowRightImage.setOnClickListener { moveCode(step, 0) }
        binding.arrowUpImage.setOnClickListener { moveCode(0, -step) }
        binding.arrowDownImage.setOnClickListener { moveCode(0, step) }
        // textW：防伪码字间距，单位 1/100 em
        binding.addPaddingImage.setOnClickListener { viewModel.update { it.copy(textW = it.textW + 5) } }
        // Spacing steps by 5 and never goes below zero: at 3, one press gives 0, not -2.
        binding.deletePaddingImage.setOnClickListener { viewModel.update { it.copy(textW = (it.textW - 5).coerceAtLeast(0)) } }
        binding.resetText.setDebouncedClickListener {
            // Reset clears both the spacing and the code's own offset, leaving the switch, title
            // and code as they are.
            viewModel.update { it.copy(textW = 0, secure = it.secure.copy(offset = Offset(0, 0))) }
        }
        lifecycleScope.launch {
            viewModel.lowerRightState.collectLatest { state ->
                val secure = state?.secure
                binding.codeSwitch.isChecked = secure?.enabled == true
                binding.titleText.text = secure?.title
                binding.codeText.text = secure?.secureCode
                binding.itemCodeTextPadding.text = (state?.textW ?: 0).toString()
            }
        }
    }

    /**
     * Replaces the secure block in the state with the result of change and keeps every other
     * field.
     */
    private fun updateSecure(change: (LRSecure) -> LRSecure) {
        viewModel.update { it.copy(secure = change(it.secure)) }
    }

    private fun moveCode(dx: Int, dy: Int) {
        updateSecure { it.copy(offset = Offset(it.offset.xOffset + dx, it.offset.yOffset + dy)) }
    }
}

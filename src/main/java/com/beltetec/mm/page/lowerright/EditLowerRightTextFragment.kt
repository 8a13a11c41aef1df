/*
 * Edits the lower-right title and user name in two text fields that write each change into the
 * shared EditLowerRightModel, while a collector puts the state's text back into the fields.
 * Whether the fields accept input is read once from WatermarkManager when the view is built.
 */
package com.beltetec.mm.page.lowerright

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.gd.baselib.base.BaseFragment
import com.beltetec.mm.databinding.FragmentEditLowerRightTextBinding
import com.beltetec.mm.page.model.EditLowerRightModel
import com.beltetec.mm.utils.WatermarkManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 文字：标题与用户名；不允许编辑右下角时只显示提示
 */
class EditLowerRightTextFragment : BaseFragment() {

    private val binding by lazy { FragmentEditLowerRightTextBinding.inflate(layoutInflater) }
    private val viewModel by activityViewModels<EditLowerRightModel> { ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application) }
    override fun bindingRoot(): View = binding.root

    override fun initData(context: Context?) = Unit

    @SuppressLint("SetTextI18n")
    override fun initView(view: View?) {
        val editable = WatermarkManager.instance.isLrEdit()
        binding.tvNoTips.isVisible = !editable
        binding.etTitle.isEnabled = editable
        binding.etUserName.isEnabled = editable
        // The counter shows the length in chars, and 0字 for an empty field. This listener also
        // runs when the collector sets the text; an equal value leaves the state as it is, so the
        // round trip stops there.
        binding.etTitle.doAfterTextChanged { text ->
            binding.tvTitleNum.text = "${text?.length ?: 0}字"
            viewModel.update { if (it.title == text.toString()) it else it.copy(title = text.toString()) }
        }
        binding.etUserName.doAfterTextChanged { text ->
            binding.tvUserNameNum.text = "${text?.length ?: 0}字"
            viewModel.update { if (it.userName == text.toString()) it else it.copy(userName = text.toString()) }
        }
        lifecycleScope.launch {
            viewModel.lowerRightState.collectLatest { state ->
                binding.etTitle.showText(state?.title ?: "")
                binding.etUserName.showText(state?.userName ?: "")
            }
        }
    }

    // 内容相同时不重设，保留光标
    private fun EditText.showText(value: String) {
        // Skipping equal text also keeps the text watchers from firing again.
        if (text.toString() != value) setText(value)
    }
}

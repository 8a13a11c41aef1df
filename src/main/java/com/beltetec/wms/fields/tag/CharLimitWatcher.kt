/*
 * Keeps a tag field to at most two characters, trimming any longer edit to its first two with a
 * short toast and the cursor at the end, and refreshes the count label after every change.
 */
package com.beltetec.wms.fields.tag

import android.text.Editable
import android.text.TextWatcher
import com.blankj.utilcode.util.ToastUtils
import com.beltetec.mm.databinding.TagEditBinding

/**
 * 标签限制字符
 */
class CharLimitWatcher(private val binding: TagEditBinding) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Calling setText here runs this method again; that nested pass sees two characters, skips the
     * trimming and only updates the count.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val max = 2
        val currentLength = s?.length ?: 0

        // --- 核心逻辑：强制截取 ---
        if (currentLength > max) {
            // 截取前 2 位
            val newText = s!!.subSequence(0, max).toString()
            ToastUtils.showShort("最多两个字")

            // 更新文本
            binding.tagValue.setText(newText)

            // 将光标移动到末尾
            binding.tagValue.setSelection(binding.tagValue.text.length)
        }

        // --- 实时显示已输入字符数 ---
        binding.tagCount.text = "${binding.tagValue.text.length}/$max"
    }

    override fun afterTextChanged(s: Editable?) {}
}

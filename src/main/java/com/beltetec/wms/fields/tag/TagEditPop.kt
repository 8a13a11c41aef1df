/*
 * Shows a popup for editing a mark item's tag value. It fills the field from the item and limits
 * it through CharLimitWatcher. Only Complete writes the text back into the item before dismissing,
 * while Cancel dismisses without touching it.
 */
package com.beltetec.wms.fields.tag

import android.annotation.SuppressLint
import android.content.Context
import com.beltetec.mm.databinding.TagEditBinding
import com.beltetec.mm.utils.setDebouncedClickListener
import com.beltetec.mm.watermark.model.MarkItemModel
import com.beltetec.wms.core.NoResultVBTopPopup

internal class TagEditPop(context: Context, private val data: MarkItemModel) :
    NoResultVBTopPopup<TagEditBinding>(context, TagEditBinding::inflate) {
    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        val binding = viewBinding
        binding.tagValue.setText(data.value?.toString() ?: "")
        // The count is set once by hand because the watcher only updates it on later edits.
        binding.tagCount.text = "${binding.tagValue.text.length}/2"
        binding.tagValue.addTextChangedListener(CharLimitWatcher(binding))
        binding.tagValue.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.tagValue.setSelection(binding.tagValue.text.length)
            }
        }
        binding.tvCancel.setDebouncedClickListener { dismiss() }
        binding.tvComplete.setDebouncedClickListener {
            data.value = binding.tagValue.text.toString()
            dismiss()
        }
    }
}

/*
 * A top popup that edits a three-part number attached to a MarkItemModel, made of a title, three
 * integer fields, a list of past values, a regenerate button and an optional highlight switch.
 * onCreate runs bindModel, setupList and bindListeners in that order. bindModel fills num1–num3
 * and the text fields before any TextWatcher is attached; after that, the watchers keep num1–num3
 * in step with the text. History rows are built from model.cacheValues, and a row's adapter
 * position indexes straight back into that list. Confirm writes the title and three formatted
 * parts to the model and adds them to its history.
 */
package com.beltetec.mm.page.edit.common

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.beltetec.mm.R
import com.beltetec.mm.databinding.ItemEditCommonBinding
import com.beltetec.mm.databinding.PopEditBianhaoBinding
import com.beltetec.mm.pop.base.TopPopupView
import com.beltetec.mm.utils.HashUtils
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.joinWithDash
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.GlobalData
import com.beltetec.mm.watermark.model.MarkItemModel
import com.lxj.xpopup.util.XPopupUtils

class EditBianHaoPop(
    var model: MarkItemModel,
    context: Context,
) : TopPopupView(context) {
    /**
     * Holds the display strings for the history list, rebuilt from model.cacheValues by setupList
     * and reloadAdapterData, so its indices line up with cacheValues.
     */
    var mAdapterData: List<String>? =
        null
    val binding by lazy {
        PopEditBianhaoBinding.inflate(
            LayoutInflater.from(
                context,
            ),
            topPopupContainer,
            false,
        )
    }

    private val adapter by lazy { CommonAdapter() }

    /**
     * bindModel must run first so that num1–num3 and the fields are seeded before the list and
     * click handlers use them.
     */
    override fun onCreate() {
        super.onCreate()
        bindModel(model)
        setupList()
        bindListeners()
    }

    /**
     * Each cached entry is cast to MutableList and joined by joinWithDash, so every entry must be
     * a list. A null input returns null, and an empty input returns an empty list.
     */
    fun parseCacheValues(cacheValues: MutableList<Any>?): List<String>? {
        cacheValues?.let {
            val result = mutableListOf<String>()
            for (item in it) {
                val str = (item as MutableList<*>).joinWithDash()
                result.add(str)
            }
            return result
        }
        return null
    }

    fun setupList() {
        binding.hsRl.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@EditBianHaoPop.adapter
        }

        mAdapterData = parseCacheValues(model.cacheValues)

        adapter.setList(mAdapterData)
        // The history section is hidden whenever the list has no rows, which includes a null
        // cacheValues.
        if (adapter.itemCount < 1) {
            binding.hesitoryLl.visibility = GONE
        } else {
            binding.hesitoryLl.visibility = VISIBLE
        }
    }

    fun bindListeners() {
        binding.container.setOnClickListener { onCloseClicked(it) }
        binding.tvRebuild.showView()
        binding.tvRebuild.setOnClickListener { onRebuildClicked(it) }
        adapter.setCallBack(
            object : Callback {
                // The row position is used directly as an index into cacheValues, which works
                // because the list was built from it in the same order. Each setText here goes
                // through the TextWatchers, which then re-read the number from the formatted text.
                override fun onSelect(position: Int) {
                    val item = model.cacheValues?.get(position)
                    (item as MutableList<*>).takeIf { it.isNotEmpty() }?.forEachIndexed { index, value ->
                        try {
                            if (index == 0) {
                                num1 = (value as String).toInt()
                                binding.etNum1.setText(
                                    num1.padNumber(NUM_COUNT_3),
                                )
                            }
                            if (index == 1) {
                                num2 = (value as String).toInt()
                                binding.etNum2.setText(
                                    num2.padNumber(NUM_COUNT_12),
                                )
                            }
                            if (index == 2) {
                                num3 = (value as String).toInt()
                                binding.etNum3.setText(
                                    num3.padNumber(NUM_COUNT_3),
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // The entry is removed from the model's cache and the whole list is rebuilt, so
                // the remaining positions stay aligned with cacheValues.
                override fun onDelete(position: Int) {
                    model.cacheValues?.removeAt(position)
                    reloadAdapterData()
                }
            },
        )
        binding.tvCancel.setOnClickListener { onCancelClicked(it) }
        binding.tvComplete.setOnClickListener { onConfirmClicked(it) }
    }

    fun bindModel(model: MarkItemModel) {
        // 仅在支持高亮时显示高亮开关
        if (!model.isSupportFeature("highlight")) {
            binding.highLight.root.hideView()
        } else {
            binding.highLight.root.showView()
            binding.highLight.highLightCheck.isChecked =
                model.getFeatureValue("highlight") == true
            binding.highLight.highLightCheck.setOnCheckedChangeListener { button, isChecked ->
                onHighlightChanged(
                    model,
                    button,
                    isChecked,
                )
            }
        }

        binding.etTitle.setText(model.key)

        (model.value as? MutableList<*>)?.forEachIndexed { index, value ->
            setNumberAt(index, value)
        } ?: GlobalData.mywatermarkNumber.forEachIndexed { index, value ->
            setNumberAt(index, value)
        }
        // These are written unformatted, such as "12", and before the watchers below are added, so
        // these calls do not go through them.
        binding.etNum1.setText(num1.toString())
        binding.etNum2.setText(num2.toString())
        binding.etNum3.setText(num3.toString())

        binding.etNum1.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                // Empty text counts as 0, so clearing a field and confirming stores a formatted 0.
                // Any other text is parsed as an Int.
                override fun afterTextChanged(s: Editable?) {
                    num1 =
                        if (s?.isNotEmpty() == true) {
                            s.toString().toInt()
                        } else {
                            0
                        }
                }
            },
        )
        binding.etNum2.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    num2 =
                        if (s?.isNotEmpty() == true) {
                            s.toString().toInt()
                        } else {
                            0
                        }
                }
            },
        )
        binding.etNum3.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    num3 =
                        if (s?.isNotEmpty() == true) {
                            s.toString().toInt()
                        } else {
                            0
                        }
                }
            },
        )
    }

    private fun onHighlightChanged(
        model: MarkItemModel,
        b: CompoundButton,
        isChecked: Boolean,
    ) {
        model.setFeatureValue("highlight", isChecked)
    }

    private fun onCloseClicked(it: View?) {
        dismiss()
    }

    /**
     * New parts from HashUtils.randomSegments are applied by position. Only the first three are
     * used, and a non-numeric part leaves the old value in place.
     */
    private fun onRebuildClicked(it: View?) {
        HashUtils.randomSegments().forEachIndexed { index, value ->
            setNumberAt(index, value)
        }
        binding.etNum1.setText(num1.padNumber(NUM_COUNT_3))
        binding.etNum2.setText(num2.padNumber(NUM_COUNT_12))
        binding.etNum3.setText(num3.padNumber(NUM_COUNT_3))
    }

    private fun onCancelClicked(it: View?) {
        dismiss()
    }

    /**
     * A blank title shows a toast and keeps the popup open with nothing saved.
     */
    private fun onConfirmClicked(it: View?) {
        val key = binding.etTitle.text.toString()
        if (key.isEmpty()) {
            ToastUtils.showLong("请输入标题")
            return
        }
        val value = mutableListOf<String>()
        // Parts 1 and 3 are passed to padNumber with NUM_COUNT_3 (4) and part 2 with NUM_COUNT_12
        // (3), the same as in onSelect and onRebuildClicked.
        value.add(num1.padNumber(NUM_COUNT_3))
        value.add(num2.padNumber(NUM_COUNT_12))
        value.add(num3.padNumber(NUM_COUNT_3))

        model.value = value
        model.key = key
        // The same list becomes both the model's current value and a new history entry.
        model.addCacheHistory(value)

        dismiss()
    }

    /**
     * These hold the current parts. They are written by bindModel, setNumberAt, onSelect and the
     * TextWatchers, and read on confirm.
     */
    var num1 = 0
    var num2 = 0
    var num3 = 0

    fun reloadAdapterData() {
        mAdapterData = parseCacheValues(model.cacheValues)
        adapter.setList(mAdapterData)
        if (adapter.itemCount < 1) {
            binding.hesitoryLl.visibility = GONE
        } else {
            binding.hesitoryLl.visibility = VISIBLE
        }
    }

    /**
     * Indices 0–2 map to num1–num3, and any other index is ignored. The value is parsed through
     * toString, so numbers and numeric strings both work. A failed parse is logged, and the field
     * keeps its previous value.
     */
    fun setNumberAt(
        index: Int,
        it: Any?,
    ) {
        try {
            if (index == 0) {
                num1 = it.toString().toInt()
            }
            if (index == 1) {
                num2 = it.toString().toInt()
            }
            if (index == 2) {
                num3 = it.toString().toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    class CommonViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding by lazy { ItemEditCommonBinding.bind(itemView) }
    }

    val NUM_COUNT_12 = 3
    val NUM_COUNT_3 = 4

    class CommonAdapter : BaseQuickAdapter<String, CommonViewHolder>(R.layout.item_edit_common) {
        /**
         * This is lateinit, so it must be set through setCallBack before any row is clicked.
         */
        lateinit var mCallBack: Callback

        private fun onSelectClicked(
            holder: CommonViewHolder,
            it: View?,
        ) {
            // The position is read at click time rather than bind time, so it accounts for rows
            // removed after the holder was bound.
            mCallBack.onSelect(holder.absoluteAdapterPosition)
        }

        private fun onDeleteClicked(
            holder: CommonViewHolder,
            it: View?,
        ) {
            mCallBack.onDelete(holder.absoluteAdapterPosition)
        }

        override fun convert(
            holder: CommonViewHolder,
            item: String,
        ) {
            holder.binding.tvContent.setText(item)
            holder.binding.tvContent.setOnClickListener { onSelectClicked(holder, it) }
            holder.binding.ivDelete.setOnClickListener { onDeleteClicked(holder, it) }
        }

        fun setCallBack(callback: Callback) {
            mCallBack = callback
        }
    }

    interface Callback {
        fun onSelect(position: Int)

        fun onDelete(position: Int)
    }

    override fun getBindingRoot(): View = binding.root

    /**
     * The multiplier of 1 makes the maximum height equal to the full screen height.
     */
    override fun getMaxHeight(): Int = (XPopupUtils.getScreenHeight(context) * 1.toFloat()).toInt()
}

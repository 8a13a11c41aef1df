/*
 * Shows a popup for editing one text value of a MarkItemModel, with a live preview, two preset
 * texts and a list of the model's cached past values. onCreate binds the model first, so the text
 * watcher exists before any handler calls setText, and every setText then updates inputContent
 * through it. Complete copies inputContent into the model's value, history and default value.
 * Cancel or a tap on the container closes without writing. List rows report selection and deletion
 * through ItemActionCallback.
 */
package com.beltetec.mm.page.edit.common

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.beltetec.mm.R
import com.beltetec.mm.config.UserManager
import com.beltetec.mm.databinding.ItemEditCommonBinding
import com.beltetec.mm.databinding.PopEditImprintBinding
import com.beltetec.mm.pop.base.TopPopupView
import com.beltetec.mm.watermark.model.MarkItemModel
import com.beltetec.wms.fields.latlng.EditTextFilters
import com.lxj.xpopup.util.XPopupUtils

class EditImprintPop(var model: MarkItemModel, context: Context) : TopPopupView(context) {
    /**
     * Inflated lazily against topPopupContainer without attaching; getBindingRoot hands its root
     * to the base popup.
     */
    val binding by lazy { PopEditImprintBinding.inflate(LayoutInflater.from(context), topPopupContainer, false) }
    private val mAdapter by lazy { CommonAdapter() }
    /**
     * String copy of model.cacheValues currently shown; null when the model has no cache list.
     */
    var mAdapterData: List<String>? = null
    /**
     * Text that Complete writes back, kept in step with the edit field by the watcher added in
     * bindModel.
     */
    var inputContent = ""

    override fun onCreate() {
        super.onCreate()
        bindModel(model)
        bindAdapter()
        setupListeners()
    }

    override fun getBindingRoot(): View = binding.root

    /**
     * Multiplying by 1.0f keeps the full screen height as the limit.
     */
    override fun getMaxHeight(): Int = ((XPopupUtils.getScreenHeight(context) * 1.0f).toInt())

    /**
     * Maps each element through toString in order; a null input gives null, not an empty list.
     */
    fun toStringList(data: List<Any>?): List<String>? {
        if (data != null) {
            val list = ArrayList<String>()
            data.forEach { list.add(it.toString()) }
            return list
        }
        return null
    }

    /**
     * Re-reads the model after a deletion and hides hesitoryLl once the adapter has no rows.
     */
    fun refreshAdapterList() {
        mAdapterData = toStringList(model.cacheValues)
        mAdapter.setList(mAdapterData)
        if (mAdapter.itemCount < 1) {
            binding.hesitoryLl.visibility = View.GONE
        } else {
            binding.hesitoryLl.visibility = View.VISIBLE
        }
    }

    /**
     * Fills the list and applies the same visibility rule as refreshAdapterList, after the
     * RecyclerView gets its layout manager and adapter.
     */
    fun bindAdapter() {
        binding.hsRl.let { view ->
            view.layoutManager = LinearLayoutManager(view.context)
            view.adapter = mAdapter
        }
        mAdapterData = toStringList(model.cacheValues)
        mAdapter.setList(mAdapterData)
        if (mAdapter.itemCount < 1) {
            binding.hesitoryLl.visibility = View.GONE
        } else {
            binding.hesitoryLl.visibility = View.VISIBLE
        }
    }

    fun setupListeners() {
        // VIP and non-VIP users get different preset wording in the same two views.
        if (!UserManager.isVip) {
            binding.item0.setText("修改水印相机已验证 I 时间地点真实")
            binding.item1.setText("修改水印相机已验证考勤信息真实性")
        } else {
            binding.item0.setText("今日水印相机已验证 I 时间地点真实")
            binding.item1.setText("今日水印相机已验证考勤信息真实性")
        }

        // setText fires the watcher, so a preset also becomes inputContent and the preview before
        // filter type 2 is applied.
        binding.item0.setOnClickListener {
            binding.editText.setText(binding.item0.text)
            EditTextFilters.applyFilter(binding.editText, 2)
        }
        binding.item1.setOnClickListener {
            binding.editText.setText(binding.item1.text)
            EditTextFilters.applyFilter(binding.editText, 2)
        }

        binding.container.setOnClickListener {
            dismiss()
        }
        mAdapter.registerCallback(object : ItemActionCallback {
            override fun onItemSelected(position: Int) {
                try {
                    // Reads from model.cacheValues rather than mAdapterData, relying on
                    // toStringList keeping the order; a failed lookup or cast is printed and
                    // leaves the field unchanged.
                    inputContent = model.cacheValues?.get(position) as String
                    binding.editText.setText(inputContent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onItemDeleted(position: Int) {
                // Removes from the model's own list, then rebuilds the rows from it so both stay
                // aligned.
                model.cacheValues?.removeAt(position)
                refreshAdapterList()
            }

        })
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        // If the text was never edited, this writes the model's original value, or an empty string
        // when it had none.
        binding.tvComplete.setOnClickListener {
            model.value = inputContent
            model.addCacheHistory(inputContent)
            model.defaultValue = inputContent
            dismiss()
        }
    }

    fun bindModel(model: MarkItemModel) {
        binding.title.setText(model.key)
        // A null value leaves inputContent empty.
        model.value?.let {
            inputContent = it.toString()
        }
        binding.editText.visibility = View.VISIBLE
        binding.editText.setText(inputContent)
        binding.editText.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                inputContent = s.toString()
                binding.preTv.setText(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Seeds the preview here because the text was set before the watcher was added.
        binding.preTv.setText(binding.editText.text)
        // The contains check on the current text picks whether filter type 2 is applied or cleared.
        if(binding.editText.text.contains("修改")){
            EditTextFilters.applyFilter(binding.editText, 2)
        }else {
            EditTextFilters.clearFilter(binding.editText)
        }
    }

    class CommonAdapter : BaseQuickAdapter<String, CommonViewHolder>(R.layout.item_edit_common) {
        /**
         * Assigned in setupListeners during onCreate; a row click before that would throw on the
         * unset lateinit.
         */
        lateinit var mCallBack: ItemActionCallback
        override fun convert(holder: CommonViewHolder, item: String) {
            holder.getBinding4().tvContent.setText(item)
            holder.getBinding4().tvContent.setOnClickListener {
                // Position is read at click time, so it follows rows shifted by earlier deletions.
                mCallBack.onItemSelected(holder.absoluteAdapterPosition)
            }
            holder.getBinding4().ivDelete.setOnClickListener {
                mCallBack.onItemDeleted(holder.absoluteAdapterPosition)
            }
        }

        fun registerCallback(callback: ItemActionCallback) {
            this.mCallBack = callback
        }
    }

    class CommonViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val binding by lazy { ItemEditCommonBinding.bind(itemView) }
        fun getBinding4(): ItemEditCommonBinding = binding
    }

    interface ItemActionCallback {
        fun onItemSelected(position: Int)
        fun onItemDeleted(position: Int)
    }
}

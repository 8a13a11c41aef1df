/*
 * Shows a top popup for adding or editing one custom watermark text item. It fills the title and
 * content fields from the given item and lists that item's cached earlier values; tapping one
 * copies it into the content field, and its delete icon removes it. It also offers a highlight
 * switch and color pickers. onCreate fills the fields, builds the history list, then wires the
 * listeners. On save, a null model produces a new item passed to onAdd, while an existing model is
 * changed in place with no callback.
 */
package com.beltetec.mm.page.edit.common

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.beltetec.mm.R
import com.beltetec.mm.databinding.ItemEditCommonBinding
import com.beltetec.mm.databinding.PopAddMarkBinding
import com.beltetec.mm.pop.base.TopPopupView
import com.beltetec.mm.utils.PopupHelper
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.setDebouncedClickListener
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.model.MarkItemModel
import com.beltetec.mm.watermark.model.WaterMarkModel
import com.beltetec.mm.widget.MaxHeightRecyclerView
import com.beltetec.wms.fields.latlng.requestEditFocus
import com.lxj.xpopup.util.XPopupUtils

class EditCustomAddPop(
    var model: MarkItemModel?,
    var onCustomcall: CustomCallListener,
    context: Context,
    var markModel: WaterMarkModel? = null
) : TopPopupView(context) {
    /**
     * Inflated with attachToRoot false inside topPopupContainer; getBindingRoot hands its root to
     * the base popup.
     */
    val binding: PopAddMarkBinding by lazy {
        PopAddMarkBinding.inflate(LayoutInflater.from(context), topPopupContainer, false)
    }

    override fun getBindingRoot(): View = binding.root

    override fun onCreate() {
        super.onCreate()
        bindModel(model)
        bindCacheList()
        bindListeners()
    }

    /**
     * Multiplying by 1.0f and truncating leaves the screen height unchanged, so a 2400 px screen
     * gives a 2400 px limit.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 1.0f).toInt()
    }

    /**
     * 历史记录条目的点击回调
     */
    interface CacheItemListener {
        fun onEdit(position: Int)

        fun onDelete(position: Int)
    }

    /**
     * Rebuilds the rows from the model's own cacheValues, one string per entry. A null model gives
     * no rows, which hides the history section.
     */
    fun refreshCacheList() {
        mAdapterData = model?.cacheValues.toStringList()
        mAdapter.setList(mAdapterData)
        if (mAdapter.itemCount < 1) {
            binding.hesitoryLl.hideView()
        } else {
            binding.hesitoryLl.showView()
        }
    }

    fun bindListeners() {
        binding.container.setOnClickListener { onBackClick() }
        binding.tvDelete.setDebouncedClickListener {
            model?.let {
                this.onCustomcall.onDelete(it)
                dismiss()
            }
        }
        mAdapter.attachCallBack(object : CacheItemListener {
            override fun onEdit(position: Int) {
                try {
                    // The cast throws when the entry is missing or not a String, and so does a
                    // stale index. The catch leaves the content field unchanged in those cases.
                    val value = model?.cacheValues?.get(position) as String
                    binding.etContent.setText(value)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onDelete(position: Int) {
                // Rows map one-to-one onto cacheValues, so the position is a valid index. The
                // entry is removed from the model itself, so the removal stays even if the popup
                // is later cancelled.
                model?.cacheValues?.removeAt(position)
                refreshCacheList()
            }
        })
        binding.tvCancel.setOnClickListener { onCancelClick() }
        // The color buttons are only wired when an item exists. The text-color button is shown
        // only when markModel reports isTextColorSelect, and is hidden when markModel is null.
        model?.let { addModel ->
            binding.highLight.highColor.setOnClickListener {
                onHighlightColorClick(addModel)
            }
            val d = binding.highLight.highTitleColor
            if (markModel?.isTextColorSelect() == true) {
                d.showView()
                d.setOnClickListener {
                    onHighlightTextColorClick(addModel)
                }
            } else {
                d.hideView()
            }
        }

        binding.tvComplete.setOnClickListener { onSaveClick() }
    }

    fun bindModel(model: MarkItemModel?) {
        val markModel = this.markModel
        // When markModel is present it alone decides whether the highlight section shows;
        // otherwise the item's own feature decides.
        if (
            if (markModel != null) {
                markModel.isSupportFeature("highlight")
            } else {
                model?.isSupportFeature("highlight") == true
            }
        ) {
            binding.highLight.root.showView()
            // The item's value is read first, then markModel's, defaulting to false. Comparing
            // with true leaves the switch off for any non-Boolean value.
            binding.highLight.highLightCheck.isChecked =
                (model?.getFeatureValue("highlight")
                    ?: markModel?.getFeatureValue("highlight")
                    ?: false) == true
        } else {
            binding.highLight.root.hideView()
        }
        if (model == null) {
            binding.tvDelete.visibility = View.GONE
        } else {
            // Items of type 31 cannot be deleted from this popup.
            if (model.type == 31) {
                binding.tvDelete.visibility = View.GONE
            } else {
                binding.tvDelete.visibility = View.VISIBLE
            }
            binding.etTitle.setText(model.key)
            model.value?.let {
                binding.etContent.setText(it.toString())
            }
        }
        // Focus goes to the title when it is blank, otherwise to the content.
        if (binding.etTitle.text == null || binding.etTitle.text.isBlank() == true) {
            binding.etTitle.requestEditFocus()
        } else {
            binding.etContent.requestEditFocus()
        }
    }

    interface CustomCallListener {
        /**
         * 删除自定义文本的回调
         * @param markItem MarkItemModel 自定义文本项
         *
         */
        fun onDelete(markItem: MarkItemModel)

        /**
         * 编辑自定义文本的回调
         * @param markItem MarkItemModel 自定义文本项
         *
         */
        fun onUpdate(markItem: MarkItemModel)

        /**
         * 添加自定义文本的回调
         * @param markItem MarkItemModel 自定义文本项
         *
         */
        fun onAdd(markItem: MarkItemModel)
    }

    var mAdapterData: List<String>? = null
    private val mAdapter by lazy { CommonAdapter(model) }

    /**
     * With a null model the adapter is never attached to the RecyclerView, so itemCount stays 0
     * and the section is hidden.
     */
    fun bindCacheList() {
        model?.let { m ->
            val hsRl: MaxHeightRecyclerView = binding.hsRl
            hsRl.layoutManager = LinearLayoutManager(hsRl.context)
            val adapter: CommonAdapter = mAdapter
            hsRl.adapter = adapter
            mAdapterData = m.cacheValues.toStringList()
            adapter.setList(mAdapterData)
        }
        if (mAdapter.itemCount < 1) {
            binding.hesitoryLl.hideView()
        } else {
            binding.hesitoryLl.showView()
        }
    }

    /**
     * A null list stays null instead of becoming empty.
     */
    fun List<Any>?.toStringList(): List<String>? {
        return this?.map { it.toString() }
    }

    private fun onBackClick() {
        dismiss()
    }

    private fun onCancelClick() {
        dismiss()
    }

    private fun onHighlightColorClick(m: MarkItemModel) {
        // Starts the picker from the item's current color, or from the default when none is set.
        // The chosen color is written straight into the item.
        val color=  m.highlightColor?.toString() ?: "#F3D200"
        PopupHelper.showPopup(
            EditStyleSelectColorPop(context, color) {
                m.highlightColor = it
            }

        )
    }

    private fun onHighlightTextColorClick(m: MarkItemModel) {
        val color=  m.highlightTextColor?.toString() ?: "#FFFFFF"
        PopupHelper.showPopup(
            EditStyleSelectColorPop(context, color) {
                m.highlightTextColor = it
            })
    }

    /**
     * Empty content is rejected with a toast, but an empty title is accepted.
     */
    private fun onSaveClick() {
        val key = binding.etTitle.text.toString()
        val value = binding.etContent.text.toString()
        if (TextUtils.isEmpty(value)) {
            ToastUtils.showShort("请添加内容！")
            return
        }
        // The highlight feature is recorded only while its section is visible, so a hidden section
        // leaves any existing value untouched.
        val isBig = binding.highLight.root.visibility == View.VISIBLE
        val featureMap = HashMap<String, Any?>()
        if (isBig) {
            featureMap["highlight"] = binding.highLight.highLightCheck.isChecked
        }
        // A new item gets type 11 and the "user-add" flag. Its first history entry is added before
        // it is handed to onAdd.
        if (null == model) {
            featureMap["user-add"] = true
            val m = MarkItemModel(
                key = key, value = value, type = 11, feature = featureMap
            )
            m.addCacheHistory(value, 10000)
            onCustomcall.onAdd(m)
        } else {
            model?.let {
                it.key = key
                it.value = value
                // putAll merges into the existing features, so keys not in featureMap are kept.
                it.feature.putAll(featureMap)
                it.addCacheHistory(value, 10000)
            }
        }
        dismiss()
    }

    class CommonViewHolder(view: View) : BaseViewHolder(view) {
        val binding: ItemEditCommonBinding by lazy { ItemEditCommonBinding.bind(itemView) }
    }

    class CommonAdapter(var model: MarkItemModel?) :
        BaseQuickAdapter<String, CommonViewHolder>(R.layout.item_edit_common) {
        /**
         * Must be set through attachCallBack before any row is clicked, or the lateinit access
         * throws. bindListeners sets it during onCreate.
         */
        lateinit var mCallBack: CacheItemListener
        override fun convert(holder: CommonViewHolder, item: String) {
            with(holder.binding) {
                tvContent.text = item
                // The position is read at click time rather than bind time, so it stays correct
                // after rows are removed.
                tvContent.setOnClickListener { mCallBack.onEdit(holder.absoluteAdapterPosition) }
                ivDelete.setOnClickListener { mCallBack.onDelete(holder.absoluteAdapterPosition) }
            }
        }

        fun attachCallBack(callback: CacheItemListener) {
            this.mCallBack = callback
        }

    }
}

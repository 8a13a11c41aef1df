/*
 * A full-screen popup edits the text and highlight color of a MarkItemModel and lists the model's
 * earlier entries for reuse. onCreate runs three steps in order: it binds the model into the
 * views, fills the history list from model.cacheValues, then wires the buttons. The chosen color
 * lives in colorTagView's tag. setColorTag writes that tag, and the confirm button reads it. On
 * confirm, the text, color and history go back into the model, and the popup finishes with true.
 * Edits in etTitle are copied to the remarkText preview as the user types.
 */
package com.beltetec.mm.page.edit.common

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.beltetec.mm.R
import com.beltetec.mm.databinding.ItemEditCommonBinding
import com.beltetec.mm.databinding.PopRemarkMarkBinding
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.model.MarkItemModel
import com.beltetec.wms.core.VBFullScreenPop

/**
 * 备注编辑弹窗
 */
class EditRemarkPop(context: Context, var model: MarkItemModel) : VBFullScreenPop<PopRemarkMarkBinding, Boolean>(context, PopRemarkMarkBinding::inflate){

    /**
     * bindModel must run first, because it writes the default color into the model and fills the
     * text before any listener reads them.
     */
    override fun onCreate() {
        super.onCreate()
        bindModel(model)
        initRecyclerView()
        bindClickListeners()
    }

    /**
     * 将缓存值转换为字符串列表
     */
    fun toStringList(data: List<Any>?): List<String>? {
        // Each entry is turned into text with toString, so entries that are not strings still
        // show. A null input gives null, not an empty list.
        if (data != null) {
            val list = ArrayList<String>()
            data.forEach { list.add(it.toString()) }
            return list
        }
        return null
    }

    /**
     * 初始化 RecyclerView（包含空值检查）
     */
    fun initRecyclerView() {
        model ?: return

        with(binding.hsRl) {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }

        // The list is a copied snapshot, so the adapter never holds model.cacheValues itself.
        mAdapterData = toStringList(model.cacheValues)
        mAdapter.setList(mAdapterData)

        // 更新历史记录区域的可见性
        binding.hesitoryLl.visibility = if (mAdapter.itemCount < 1) View.GONE else View.VISIBLE
    }

    /**
     * 绑定点击监听器（集中管理所有 UI 交互）
     */
    fun bindClickListeners() {
        with(binding) {
            // 点击容器关闭弹窗
            container.setOnClickListener { dismiss() }

            // 取消按钮
            tvCancel.setOnClickListener { dismiss() }

            // 确认按钮
            tvComplete.setOnClickListener {
                val content = etTitle.text.toString()

                // isEmpty only checks the length, so text made only of spaces still passes.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("请添加内容！")
                    return@setOnClickListener
                }

                model.value = content

                // The color comes from the tag of the last tapped swatch, not from the model. If
                // the tag is null, null is stored.
                val tag = colorTagView.tag?.toString()
                model.highlightColor = tag

                model.feature.putAll(model.feature)
                // The history is updated only after the value and color have been written.
                model.addCacheHistory(content, 10000)

                // Only this path reports true. Cancel and a tap on the container just dismiss.
                finishWithResult(true)
            }
        }
    }

    /**
     * 绑定模型数据到 UI
     */
    fun bindModel(model: MarkItemModel?) {
        // 设置默认颜色
        if (model?.highlightColor == null && model != null) {
            // The default is written back into the model itself, not only shown on screen.
            model.highlightColor = "#A6F50E04"
        }

        val highlightColor = model?.highlightColor?.toString()
        setColorTag(highlightColor)

        // 设置文本内容
        val markValue = model?.value?.toString()
        with(binding) {
            etTitle.setText(markValue)
            remarkText.setText(markValue)

            // 绑定颜色选择器的点击事件
            colorGroup.children.forEach { view ->
                view.setOnClickListener { setColorTag(it.tag?.toString()) }
            }
            colorTag.setOnClickListener { toggleColorGroupVisibility() }
            colorTitle.setOnClickListener { toggleColorGroupVisibility() }

            // 文本变化监听
            etTitle.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // This also fires when selectCacheValue calls setText, so the preview always
                    // matches etTitle.
                    remarkText.setText(etTitle.text.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
    }

    /**
     * 切换颜色选择器显示状态
     */
    fun toggleColorGroupVisibility() {
        if (binding.colorGroup.visibility == View.VISIBLE) {
            binding.colorGroup.hideView()
        } else {
            binding.colorGroup.showView()
        }
    }

    /**
     * 刷新历史记录列表
     */
    fun refreshCacheList() {
        // The list is rebuilt from the model each time, so it shows the model's state after a
        // removal.
        mAdapterData = toStringList(model.cacheValues)
        mAdapter.setList(mAdapterData)
        binding.hesitoryLl.visibility = if (mAdapter.itemCount < 1) View.GONE else View.VISIBLE
    }

    /**
     * 设置颜色标记
     * @param color 颜色字符串，为空时使用默认颜色
     */
    fun setColorTag(color: String?) {
        // 默认颜色
        val colorStr = color ?: "#A6F50E04"
        binding.colorTagView.setBackgroundColor(parseColor(colorStr))
        binding.colorTagView.tag = colorStr
        // Only this one value, matched without regard to case, gives black preview text. Every
        // other color gives white text.
        if (colorStr.equals("#A6ffffff", true)) {
            binding.remarkText.setTextColor(Color.parseColor("#000000"))
        } else {
            binding.remarkText.setTextColor(Color.parseColor("#FFFFFF"))
        }
        binding.remarkText.setBackgroundColor(parseColor(colorStr))
    }

    /**
     * 删除指定位置的历史记录
     */
    fun removeCacheValue(position: Int) {
        // Removing an entry changes the model's own list before the view is refreshed.
        model.cacheValues?.removeAt(position)
        refreshCacheList()
    }

    /**
     * 选中指定位置的历史记录
     */
    fun selectCacheValue(position: Int) {
        try {
            // A non-string entry, an index out of range or a null cacheValues throws here. The
            // catch logs it and leaves the text unchanged.
            val value = model.cacheValues?.get(position) as String
            binding.etTitle.setText(value)
            binding.remarkText.setText(value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    val binding: PopRemarkMarkBinding by lazy { viewBinding }

    /**
     * The adapter is created lazily on first use in initRecyclerView and keeps the model it was
     * given.
     */
    private val mAdapter: RemarkAdapter by lazy { RemarkAdapter(model) }

    var mAdapterData: List<String>? = null

    /**
     * It is an inner class so that row clicks can call the popup's selectCacheValue and
     * removeCacheValue.
     */
    inner class RemarkAdapter(var model: MarkItemModel?) : BaseQuickAdapter<String, CommonViewHolder>(R.layout.item_edit_common, null) {
        override fun convert(holder: CommonViewHolder, item: String) {
            holder.binding.tvContent.text = item
            holder.binding.tvContent.setOnClickListener {
                // The position is read at click time, not bind time, so it stays correct after
                // earlier rows are removed.
                selectCacheValue(holder.absoluteAdapterPosition)
            }
            holder.binding.ivDelete.setOnClickListener {
                removeCacheValue(holder.absoluteAdapterPosition)
            }
        }
    }

    class CommonViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding: ItemEditCommonBinding by lazy { ItemEditCommonBinding.bind(itemView) }
    }
}

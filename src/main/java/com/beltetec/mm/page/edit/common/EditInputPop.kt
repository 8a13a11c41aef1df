/*
 * Shows a popup for editing one watermark item's text. It loads the model's current value, offers
 * preset values, past entries and feature switches, and writes the result back when confirmed.
 * onCreate runs bindModel, then initCacheList, then initListeners. Field watchers, preset taps and
 * history taps all write to the shared inputContent string, and showInputContent copies that
 * string back into whichever field is visible. Complete saves inputContent to model.value only
 * when it is not blank. Feature switches and history deletions change the model at once, so
 * dismissing does not undo them.
 */
package com.beltetec.mm.page.edit.common

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.beltetec.mm.R
import com.beltetec.mm.databinding.ItemEditCommonBinding
import com.beltetec.mm.databinding.PopEditInputBinding
import com.beltetec.mm.pop.base.TopPopupView
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.model.MarkItemModel
import com.beltetec.wms.fields.latlng.setupEditText
import com.lxj.xpopup.util.XPopupUtils

class EditInputPop(var model: MarkItemModel, context: Context) :
    TopPopupView(context) {

    companion object {
        /**
         * A model.type equal to this value selects the large etBig box with its "/150" counter,
         * checked before the 分贝 key.
         */
        const val TYPE_MULTI_LINE = 8
    }

    /**
     * The layout is inflated against topPopupContainer for its layout params but is not attached,
     * and getBindingRoot hands its root to the base popup.
     */
    val binding: PopEditInputBinding by lazy {
        PopEditInputBinding.inflate(LayoutInflater.from(context), topPopupContainer, false)
    }
    private val mAdapter: CommonAdapter by lazy { CommonAdapter(model) }

    private val preAdapter: PreAdapter by lazy { PreAdapter() }

    /**
     * A string copy of model.cacheValues as last given to mAdapter, rebuilt by initCacheList and
     * refreshCacheList.
     */
    var mAdapterData: List<String>? = null

    /**
     * The text that Complete writes to the model, updated by each field's afterTextChanged, by
     * preset taps and by history taps.
     */
    var inputContent: String = ""

    /**
     * initCacheList creates mAdapter before initListeners sets its callback, and that callback
     * must be set before any history row can be tapped.
     */
    override fun onCreate() {
        super.onCreate()
        bindModel(model)
        initCacheList()
        initListeners()
    }

    override fun getBindingRoot(): View = binding.root

    override fun getMaxHeight(): Int {
        // A factor of 1 lets the popup grow to the full screen height.
        return (XPopupUtils.getScreenHeight(context) * 1f).toInt()
    }


    /**
     * Each element is converted with toString, so [12, "a"] becomes ["12", "a"]. A null list gives
     * null, and an empty list gives an empty list.
     */
    fun toStringList(data: MutableList<Any>?): List<String>? {
        if (data != null) {
            val list = arrayListOf<String>()
            data.forEach {
                list.add(it.toString())
            }
            return list
        }
        return null
    }

    fun bindModel(model: MarkItemModel) {
        binding.title.text = model.key
        // When getValue is null, inputContent keeps its earlier value, which is "" on first
        // binding.
        model.getValue()?.let { inputContent = it.toString() }
        // A null preValues hides the preset grid. Any non-null list, even an empty one, shows it
        // in three columns.
        if (model.preValues == null) {
            binding.rlPre.visibility = View.GONE
        } else {
            binding.rlPre.run {
                layoutManager = GridLayoutManager(binding.rlPre.context, 3)
                adapter = preAdapter
                preAdapter.setList(model.preValues)
                preAdapter.setOnItemClickListener { adapter, view, position ->
                    inputContent = model.preValues?.get(position).toString()
                    showInputContent()
                }
            }

        }
        // When highlight is unsupported, the highLight row is reused for bottomLine with a new
        // title. If both features are supported, highlight wins and bottomLine gets no switch.
        if (!model.isSupportFeature("highlight")) {


            if (model.isSupportFeature("bottomLine")) {
                binding.highLight.root.showView()
                binding.highLight.highTitle.text = "下划线"
                binding.highLight.highLightCheck.apply {
                    // Comparing with true makes a null or non-Boolean feature value show as
                    // unchecked.
                    isChecked = model.getFeatureValue("bottomLine") == true
                    setOnCheckedChangeListener { buttonView, isChecked ->
                        model.setFeatureValue("bottomLine", isChecked)
                    }
                }
            } else {
                binding.highLight.root.hideView()
            }
        } else {
            binding.highLight.root.showView()
            binding.highLight.highLightCheck.apply {
                isChecked = model.getFeatureValue("highlight") == true
                setOnCheckedChangeListener { buttonView, isChecked ->
                    model.setFeatureValue("highlight", isChecked)
                }
            }
        }


        if (model.isSupportFeature("center")) {
            binding.center.root.showView()
            binding.center.highLightCheck.apply {
                isChecked = model.getFeatureValue("center") == true
                setOnCheckedChangeListener { buttonView, isChecked ->
                    model.setFeatureValue("center", isChecked)
                }
            }

        } else {
            binding.center.root.hideView()
        }
        if (model.isSupportFeature("yinhao")) {
            binding.yinhao.root.showView()
            binding.yinhao.highLightCheck.apply {
                isChecked = model.getFeatureValue("yinhao") == true
                setOnCheckedChangeListener { buttonView, isChecked ->
                    model.setFeatureValue("yinhao", isChecked)
                }
            }

        } else {
            binding.yinhao.root.hideView()
        }
        if (model.type == TYPE_MULTI_LINE) {
            // The counter counts characters, so "abc" shows "3/150".
            binding.inputCount.text = "${inputContent.length}/150"
            binding.etBig.visibility = View.VISIBLE
            binding.inputCount.visibility = View.VISIBLE
            // The text is set before the watcher is attached, so filling the field does not run
            // the watcher.
            binding.etBig.setText(inputContent.toString())
            binding.etBig.setupEditText()
            binding.etBig.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    binding.inputCount.text = "${sequence?.length}/150"
                }

                override fun afterTextChanged(editable: Editable?) {
                    inputContent = editable.toString()
                }

            })
        } else if (model.key == "分贝") {
            // The 分贝 item hides both other inputs and uses the etFenBei field inside llFbContainer
            // instead.
            binding.etBig.visibility = View.GONE
            binding.inputCount.visibility = View.GONE
            binding.editText.visibility = View.GONE
            binding.llFbContainer.visibility = View.VISIBLE

            binding.etFenBei.setText(inputContent)
            binding.etFenBei.setupEditText()
            binding.etFenBei.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {


                }

                override fun afterTextChanged(editable: Editable?) {
                    inputContent = editable.toString()
                    try {
                        if (inputContent.isNotEmpty()) {
                            // Only the text before the first "分" is parsed, so "65分贝" gives 65.
                            // Text that does not parse throws, the catch skips it, and the
                            // previous hint stays.
                            val parts = inputContent.split(Regex("分"))
                            val str = parts[0].trim().toInt().describeVolume()
                            binding.tvHint.text = "提示：$str"
                        }
                    } catch (e: Exception) {

                    }
                }

            })

        } else {
            // Any other item uses the single-line editText.
            binding.etBig.visibility = View.GONE
            binding.inputCount.visibility = View.GONE
            binding.editText.visibility = View.VISIBLE
            binding.editText.setText(inputContent.toString())
            binding.editText.setupEditText()
            binding.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

                override fun afterTextChanged(editable: Editable?) {
                    inputContent = editable.toString()
                }

            })
        }

    }

    /**
     * Positions are adapter positions in the history list, used as indexes into model.cacheValues.
     */
    interface ItemActionCallback {
        fun onItemSelect(position: Int)
        fun onItemDelete(position: Int)
    }

    /** Puts inputContent into the field this item shows: the big box, the decibel box or the line. */
    private fun showInputContent() {
        // These branches must match bindModel's order, or the text would go to a hidden field.
        if (model.type == TYPE_MULTI_LINE) {
            binding.etBig.setText(inputContent)
        } else if (model.key == "分贝") {
            binding.etFenBei.setText(inputContent)
        } else {
            binding.editText.setText(inputContent)
        }
    }

    /**
     * The history panel hesitoryLl is hidden whenever the adapter has no rows, including when
     * cacheValues is null.
     */
    fun initCacheList() {
        binding.hsRl.run {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
            adapter = mAdapter
        }
        mAdapterData = toStringList(model.cacheValues)
        mAdapter.setList(mAdapterData)
        if (mAdapter.itemCount < 1) {
            binding.hesitoryLl.visibility = View.GONE
        } else {
            binding.hesitoryLl.visibility = View.VISIBLE
        }
    }

    fun initListeners() {
        binding.container.setOnClickListener {
            dismiss()
        }
        // The rebuild action is always hidden in this popup.
        binding.tvRebuild.visibility = View.GONE

        mAdapter.setOnItemActionListener(object : ItemActionCallback {
            override fun onItemSelect(position: Int) {

                try {
                    // This reads model.cacheValues directly rather than mAdapterData. Their
                    // indexes agree because the list is rebuilt after every removal. A non-String
                    // element fails the cast, is printed, and leaves inputContent unchanged.
                    inputContent = model.cacheValues?.get(position) as String
                    showInputContent()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onItemDelete(position: Int) {
                // Removing from the model and then rebuilding the list keeps the row positions in
                // step with cacheValues.
                model.cacheValues?.removeAt(position)
                refreshCacheList()
            }

        })
        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.tvComplete.setOnClickListener {
            // Text made only of spaces also counts as blank. It shows a toast, writes nothing and
            // leaves the popup open.
            if (inputContent.isBlank()){
                ToastUtils.showShort("请输入内容")
                return@setOnClickListener
            }
            // This is the only place that sets model.value; it then adds the text to the history
            // before closing.
            model.value = inputContent
            model.addCacheHistory(inputContent, 10000)
            dismiss()
        }
    }

    /**
     * Does the same data and visibility steps as initCacheList, without setting up the
     * RecyclerView again.
     */
    fun refreshCacheList() {
        mAdapterData = toStringList(model.cacheValues)
        mAdapter.setList(mAdapterData)
        if (mAdapter.itemCount < 1) {
            binding.hesitoryLl.visibility = View.GONE
        } else {
            binding.hesitoryLl.visibility = View.VISIBLE
        }
    }

    class CommonViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Binds lazily the first time convert reaches it, then reuses that binding for every later
         * item.
         */
        val binding: ItemEditCommonBinding by lazy { ItemEditCommonBinding.bind(itemView) }
    }

    class CommonAdapter(var model3: MarkItemModel) :
        BaseQuickAdapter<String, CommonViewHolder>(R.layout.item_edit_common) {
        /**
         * Set by setOnItemActionListener. A tap before that call would throw, because the property
         * is lateinit.
         */
        lateinit var mCallBack: ItemActionCallback
        override fun convert(holder: CommonViewHolder, item: String) {
            holder.binding.tvContent.text = item
            holder.binding.tvContent.setOnClickListener {
                // The position is read when tapped, not when bound, so it reflects rows removed
                // since then.
                mCallBack.onItemSelect(holder.absoluteAdapterPosition)
            }
            holder.binding.ivDelete.setOnClickListener {
                mCallBack.onItemDelete(holder.absoluteAdapterPosition)
            }
        }

        fun setOnItemActionListener(callback: ItemActionCallback) {
            mCallBack = callback
        }
    }
}

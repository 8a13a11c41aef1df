/*
 * Renders a watermark as two vertical lists plus one optional text line, all filled from the base
 * class's mWaterMarkModel. bindData splits the model's items three ways: ordinary formatted rows
 * go to mAdapter in rvMark, switched-on user-set type 11 and switched-on isPaiShe items go to
 * customAdapter in rvCustom, and the first switched-on custom-text item goes to tvCustom. Items of
 * type 16 and 17 supply the background color and the text color that both adapters share. bindData
 * has to run first because it attaches the adapters. The later refresh calls only rebind mAdapter,
 * and refreshDate also replaces the shared mMarkTime that type 2 rows read.
 */
package com.beltetec.mm.watermark.modelview

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.beltetec.mm.App
import com.beltetec.mm.R
import com.beltetec.mm.databinding.ItemMark28RealNormalBinding
import com.beltetec.mm.databinding.MarkView28Binding
import com.beltetec.mm.utils.dpToPx
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.base.BaseMarkView
import com.beltetec.mm.watermark.model.MarkItemModel
import com.beltetec.mm.widget.AlignmentTextView
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MarkView28 : BaseMarkView<MarkView28Binding>() {

    /**
     * Time used to format type 2 rows. bindData seeds it from ownerTime and refreshDate overwrites
     * it, so a rebind after either call shows the new value.
     */
    private var mMarkTime : Long? = null

    private val mAdapter: MarkView28Adapter by lazy {
        MarkView28Adapter()
    }
    /**
     * Same row type as mAdapter; isCustom true only changes how onCreateViewHolder inflates rows.
     */
    private val customAdapter: MarkView28Adapter by lazy {
        MarkView28Adapter(true)
    }

    override fun getViewBinding(context: Context): MarkView28Binding {
        val inflate: MarkView28Binding = MarkView28Binding.inflate(LayoutInflater.from(context))
        return inflate
    }

    override fun bindData(context: Context) {
        mMarkTime = mWaterMarkModel?.ownerTime
        mBinding?.rvMark?.apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
            adapter = mAdapter
        }

        mBinding?.rvCustom?.apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
            adapter = customAdapter
        }

        // Hidden by default and shown again only near the end of bindData, when a switched-on
        // custom-text item exists.
        mBinding?.tvCustom?.hideView()

        // A malformed color string makes parseColor throw, and a non-String value fails the cast;
        // both are swallowed, so the background stays unchanged.
        mWaterMarkModel?.items?.firstOrNull {
            it.type == 16
        }?.let {
            try{
                mBinding?.viewBg?.setBackgroundColor(Color.parseColor(it.value as String))
            }catch (_: Throwable){
            }
        }

        // mColor is captured even when parsing failed. The adapters then hit the same parse error
        // in their own try blocks and skip recoloring rows.
        var mColor: String? = null
        mWaterMarkModel?.items?.firstOrNull {
            it.type == 17
        }?.let {
            try {
                mBinding?.tvCustom?.setTextColor(Color.parseColor(it.value as String))
            }catch (_:Throwable){
            }
            mColor = it.value as? String
        }

        // Only a non-empty value replaces the adapters' default "#FFFFFF".
        if (mColor.isNullOrEmpty().not()) {
            mAdapter.mTextColor = mColor ?: ""
            customAdapter.mTextColor = mColor ?: ""
        }

        // An item is kept only if its key is non-null and lacks "自定义文字", and it is not type 4 or
        // 12. User-set type 11 items and isPaiShe items are also dropped here, because they are
        // routed to userSetItems only when isSwitch is true.
        val formatItem = mWaterMarkModel?.formatItem()?.filter {
            !((it.type == 11 && it.isUserSet == true) || it.isPaiShe) && it.key?.let { key ->
                !key.contains("自定义文字")
            } == true && it.type != 4 && it.type != 12
        }?.toMutableList()
        //这里包含了用户设置项和排舍
        val userSetItems =
            mWaterMarkModel?.items?.filter { (it.type == 11 && it.isSwitch && it.isUserSet == true) || (it.isPaiShe && it.isSwitch) }

        // Passing true forces needHead on in the main list whenever any user-set row exists.
        mAdapter.setList(formatItem, userSetItems.isNullOrEmpty().not())

        if (!userSetItems.isNullOrEmpty()) {
            mBinding?.rvCustom?.showView()
            //高亮效果
            if (userSetItems.get(0).getFeatureValue("highlight") == true) {
                mBinding?.rvCustom?.setPadding(App.context.dpToPx(4f), App.context.dpToPx(5f), 0, App.context.dpToPx(5f))
            }else{
                mBinding?.rvCustom?.setPadding(App.context.dpToPx(4f), App.context.dpToPx(2f), 0, App.context.dpToPx(5f))
            }
            customAdapter.setList(userSetItems)
        } else {
            mBinding?.rvCustom?.hideView()
        }
        
        // Only the first matching item is displayed, and the highlight background is set but never
        // cleared here.
        val customItem = mWaterMarkModel?.formatItem()?.filter {
            it.key?.contains("自定义文字") == true && it.isSwitch
        }
        if (!customItem.isNullOrEmpty()){
            mBinding?.tvCustom?.apply {
                showView()
                setText("${customItem.get(0).value}")
                if (customItem.get(0).getFeatureValue("highlight") == true) {
                    setBackgroundResource(R.drawable.mark_8_highlight)
                }
            }
        }
    }

    override fun initView() {

    }

    /**
     * Matches on both type and key, refreshes that item's trend, and rebinds just its row. It
     * returns quietly when the list is empty or nothing matches.
     */
    override fun refreshTrends(model: MarkItemModel?) {
        model?.let {
            if (mAdapter.mList.isNullOrEmpty()) return
            val firstOrNull = mAdapter.mList.firstOrNull {
                it.type == model.type && it.key == model.key
            } ?: return
            val index = mAdapter.mList.indexOf(firstOrNull)
            if (index < 0) return
            firstOrNull.refreshTrends()
            mAdapter.notifyItemChanged(index)
        }
    }

    /**
     * The list argument is not read; a full rebind makes type 6 rows read jwdItem again.
     */
    override fun rebindJwd(list: List<*>?) {
        mAdapter.notifyDataSetChanged()
    }

    override fun refreshDate(date: Date, timeStamp: Long) {
        // Only timeStamp is kept; the full rebind makes every type 2 row reformat with it.
        mMarkTime = timeStamp
        mAdapter.notifyDataSetChanged()
    }


    /**
     * Caches one row's views. The taker group is hidden on every bind, so only the normal group is
     * ever visible.
     */
    inner class Mark28NormalHolder(binding: ItemMark28RealNormalBinding) :
            RecyclerView.ViewHolder(binding.getRoot()) {
                
        val textKey: AlignmentTextView = binding.keyText
        val textValue: TextView = binding.valueText
        val tvMm1: TextView = binding.mm1Text
        val takerCl: ViewGroup = binding.takerLayout
        val normalCl: ViewGroup = binding.normalLayout
        val textTaker: AlignmentTextView = binding.takerText
        val textTakeValue: TextView = binding.takerValueText
        val bg: ConstraintLayout = binding.rootView
    }

    inner class MarkView28Adapter(val isCustom : Boolean = false) : RecyclerView.Adapter<Mark28NormalHolder>() {

        var mTextColor = "#FFFFFF"
        var needHead = false
        val mList = mutableListOf<MarkItemModel>()

        /**
         * A null list leaves the previous rows in place. With allOrNot false, the key column shows
         * if any item is other than type 2 or 3. For example, a list of one type 2 and one type 3
         * item hides it. The refresh is posted to the main dispatcher.
         */
        fun setList(list: List<MarkItemModel>?, allOrNot : Boolean = false) {
            if (list == null) return
            LogUtils.i("数组长度：" + list.size)
            mList.clear()
            mList.addAll(list)
            if (!allOrNot){
                needHead = mList.any {
                    it.type != 2 && it.type != 3
                }
            }else{
                needHead = true
            }
            GlobalScope.launch(Dispatchers.Main) {
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return mList.size
        }

        /**
         * Every branch sets visibility, text and background explicitly, so a recycled holder keeps
         * nothing from its previous row.
         */
        override fun onBindViewHolder(holder: Mark28NormalHolder, position: Int) {

            val markItemModel = mList[position]

            if (needHead){
                holder.tvMm1.showView()
                holder.textKey.showView()
            }else{
                holder.tvMm1.hideView()
                holder.textKey.hideView()
            }

            holder.takerCl.hideView()
            holder.normalCl.showView()
            holder.textKey.text = markItemModel.key
            // For type 6, key "经度" maps to 1, "纬度" to 0 and any other key to 2. That index and the
            // raw value go to jwdItem when it exists; otherwise the raw value is shown.
            if (markItemModel.type == 6) {
                val index = when (markItemModel.key) {
                    "经度" -> {
                        1
                    }

                    "纬度" -> {
                        0
                    }

                    else -> {
                        2
                    }
                }
                if (jwdItem == null){
                    holder.textValue.text = "${markItemModel.value}"
                }else{
                    holder.textValue.text = jwdItem?.getJwdValue(index, "${markItemModel.value}")
                }
            } else if (markItemModel.type == 0 || markItemModel.isPaiShe){
                holder.textValue.text = "${markItemModel.value ?: "点击编辑本条内容"}"
            } else if (markItemModel.type == 2){
                // A missing per-item format is filled from the model's dateFormat by mutating the
                // item itself. The value is then built from mMarkTime.
                if (markItemModel.dateFormat.isNullOrEmpty()){
                    markItemModel.dateFormat =  mWaterMarkModel?.dateFormat
                }
                markItemModel.getValue(timeDefault = mMarkTime).let {
                    holder.textValue.text = it
                }
            } else {
                holder.textValue.text = "${markItemModel.value}"
            }
            
            // An unparseable mTextColor skips recoloring for this row only.
            try{
                holder.textKey.setPaintColor(Color.parseColor(mTextColor))
                holder.tvMm1.setTextColor(Color.parseColor(mTextColor))
                holder.textValue.setTextColor(Color.parseColor(mTextColor))
            }catch (_ : Throwable){
                
            }

            if (markItemModel.getFeatureValue("highlight") == true) {
                holder.bg.setBackgroundResource(R.drawable.mark_28_highlight)
            }else{
                holder.bg.background = null
            }
        }

        /**
         * The custom path inflates against the parent with attachToRoot false, so the parent's
         * layout params apply. The main path inflates without a parent.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Mark28NormalHolder {
            if (isCustom){
                val binding = LayoutInflater.from(parent.context).inflate(R.layout.item_mark_28_real_normal, parent, false)
                val bind = ItemMark28RealNormalBinding.bind(binding)
                return Mark28NormalHolder(bind)
            }else{
                val inflate = ItemMark28RealNormalBinding.inflate(LayoutInflater.from(parent.context))
                return Mark28NormalHolder(inflate)
            }

        }
    }

}

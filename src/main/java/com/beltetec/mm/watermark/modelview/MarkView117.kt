/*
 * Builds a watermark that shows time, date and weekday, a title, a list of body fields and an
 * optional brand image, all read from mWaterMarkModel. bindData is the entry point. It attaches
 * the list adapter once, fills the time texts, and splits the model's items into the title, the
 * body list and the brand item. It then loads the brand bitmap through Glide and sizes the view to
 * it. refreshDate later rewrites only the time texts. Every step uses null-safe calls on mBinding,
 * so calls made before the binding exists change no views.
 */
package com.beltetec.mm.watermark.modelview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.format.DateFormat
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.beltetec.mm.App
import com.beltetec.mm.R
import com.beltetec.mm.databinding.ItemMark117Binding
import com.beltetec.mm.databinding.MarkView117Binding
import com.beltetec.mm.utils.AppUtil
import com.beltetec.mm.utils.dpToPx
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.invisibleView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.GlobalData
import com.beltetec.mm.watermark.base.BaseMarkView
import com.beltetec.mm.watermark.model.MarkItemModel
import com.beltetec.mm.watermark.model.WaterMarkModel
import com.beltetec.mm.widget.FontTextView
import com.beltetec.wms.core.BorderRoundTransform
import com.beltetec.wms.fields.brand.BrandData
import com.beltetec.wms.fields.brand.BrandPosition

import java.util.Date

class MarkView117 : BaseMarkView<MarkView117Binding>() {
    /**
     * Each holder binds its item layout on first use and keeps that binding across later convert
     * calls.
     */
    class MarkView117ItemHolder(itemView: View) : BaseViewHolder(itemView) {
        val itemBinding by lazy {
            ItemMark117Binding.bind(itemView)
        }
    }
    var isBindListView = false

    private fun bindListView() {
        if (isBindListView) {
            return
        }
        // Set first so that later bindData calls skip setup and keep the same adapter and layout
        // manager.
        isBindListView = true
        mBinding?.recyclerView?.let {
            // With no item animator, replacing the whole list through setList swaps rows without
            // change animations.
            it.setItemAnimator(null)
            it.layoutManager = LinearLayoutManager(it.context)
            it.setAdapter(bodyAdapter)
        }
    }

    private val bodyAdapter by lazy {
        MarkView117ItemAdapter(font = "65")
    }

    /**
     * textColor colours every character view that addItemTitle builds.
     */
    inner class MarkView117ItemAdapter(private var textColor: Int = Color.WHITE,private val font:String = "85") :
        BaseQuickAdapter<MarkItemModel, MarkView117ItemHolder>(R.layout.item_mark_117) {

        private var attachedRecyclerView:RecyclerView? = null

        /**
         * Shows the key one character per view, at most 5 per row, with equal weighted gaps
         * between them. A null or empty key leaves the group empty.
         */
        fun addItemTitle(viewGroup: LinearLayout, key:String?){
            viewGroup.removeAllViews()
            if (key.isNullOrEmpty()){
                return
            }
            var itemGroup:LinearLayout = LinearLayout(viewGroup.context)
            itemGroup.orientation = LinearLayout.HORIZONTAL
            viewGroup.addView(itemGroup,ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT))
            var index = 0
            // Example: key ABCDEFG fills row one with A to E and four gaps. Index then reaches 5,
            // so a new row starts with F and G.
            for (element in key) {
                if (index >= 5) {
                    itemGroup = LinearLayout(viewGroup.context)
                    itemGroup.orientation = LinearLayout.HORIZONTAL
                    viewGroup.addView(itemGroup, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT))
                    index = 0
                }

                // Gaps go only between characters. Each has zero width and weight 1, so a row's
                // spare width is split evenly among them.
                if (index > 0){ // Space
                    val space = Space(viewGroup.context)
                    val params = LinearLayout.LayoutParams( 0, 2)
                    params.weight = 1F
                    itemGroup.addView(space, params)
                }

                val item = FontTextView(viewGroup.context)
                item.setFontPath("fonts/Akshar-Medium.ttf")
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP,12f)
                item.setTextColor(textColor)
                itemGroup.addView(item)
                item.text = element.toString()
                index++
            }
            // Pad a short last row with invisible characters so it spaces out like the full rows
            if (viewGroup.childCount > 1 && index >= 2 && index < 5){
                while (index < 5){
                    val space = Space(viewGroup.context)
                    val params = LinearLayout.LayoutParams( 0, 2)
                    params.weight = 1F
                    itemGroup.addView(space, params)

                    val item = FontTextView(viewGroup.context)
                    item.setFontPath("fonts/Akshar-Medium.ttf")
                    item.setTextSize(TypedValue.COMPLEX_UNIT_SP,12f)
                    item.setTextColor(textColor)
                    itemGroup.addView(item)
                    // A hidden placeholder stands in for a character, so its slot and the gaps
                    // around it size like a real one.
                    item.text = "哈"
                    item.invisibleView()
                    index++
                }
            }
        }

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            attachedRecyclerView = recyclerView
        }

        override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
            super.onDetachedFromRecyclerView(recyclerView)
            // Clears only when the stored view is the one detaching, so an attach to another view
            // is not lost.
            if (attachedRecyclerView == recyclerView){
                attachedRecyclerView = null
            }
        }

        override fun convert(holder: MarkView117ItemHolder, item: MarkItemModel) {
            // Visibility is set on each bind rather than relying on the recycled holder's earlier
            // state.
            holder.itemBinding.apply {
                tvTitleGroup.showView()
                itemCenterText.showView()
                tvValue.showView()
                addItemTitle(tvTitleGroup,item.key)
                tvValue.text = if (item.value != null) item.value.toString() else ""
                // The divider appears only under an item whose key starts with the fixed prefix,
                // ignoring case, and only when the list holds more than one item; all other rows
                // hide it.
                if (item.key.orEmpty().startsWith("单位名称", true) && itemCount > 1){
                    itemLine.showView()
                }else{
                    itemLine.hideView()
                }
            }
        }
    }

    override fun bindData(context: Context) {
        bindListView()
        mWaterMarkModel?.let {
            // ownerTime is used when set, otherwise the shared GlobalData.myMarkTimeStamp, in
            // epoch milliseconds as Date expects.
            val ownerTime = it.ownerTime ?: GlobalData.myMarkTimeStamp
            val date = Date(ownerTime)
            mBinding?.apply {
                // HH:mm is 24-hour time, so 2:05 pm shows as 14:05.
                tvTime3.text = DateFormat.format("HH:mm", date)
                ftTime.text = DateFormat.format("yyyy-MM-dd", date)
                ftTime1.text = AppUtil.getShortWeekday(date)
            }
            // The body list keeps formatted items of every type except 1, 2 and 4. It drops
            // title-prefixed keys, since the title goes to markTitle instead.
            val items = it.formatItem()
            val bodyItems = mutableListOf<MarkItemModel>()
            items.forEach { item ->
                if (item.type != 1
                    && item.type != 4
                    && item.type != 2
                    && !item.key.orEmpty().startsWith("标题", true)
                    ){
                        bodyItems.add(item)
                }
            }
            bodyAdapter.setList(bodyItems)
            // The title comes from the raw items rather than formatItem: the first type-0 item
            // with the title prefix, or empty text if there is none.
            val titleItem = it.items?.firstOrNull { item ->
                item.type == 0 && item.key.orEmpty().startsWith("标题", true)
            }
            mBinding?.markTitle?.text = titleItem?.value?.toString() ?: ""
            // Only an enabled type-4 item supplies the brand; a missing or disabled one hides the
            // image.
            val brandValue = mWaterMarkModel?.items?.firstOrNull { item ->
                item.type == 4 && item.isSwitch
            }?.brandValue
            if (brandValue != null){
                mBinding?.brandImage?.showView()
                // Alpha and offsets are applied before the load starts, so they hold no matter
                // when the bitmap arrives.
                mBinding?.brandImage?.alpha = brandValue.alpha
                mBinding?.brandImage?.translationY = brandValue.offset.yOffset
                mBinding?.brandImage?.translationX = brandValue.offset.xOffset
                // Only INSIDE and FOLLOW positions draw the brand here; any other position hides
                // it.
                if (brandValue.position == BrandPosition.INSIDE || brandValue.position == BrandPosition.FOLLOW){
                    mBinding?.brandImage?.let { image ->
                        Glide.with(image)
                            .asBitmap()
                            .load(brandValue.brandImage)
                            .transform(BorderRoundTransform(brandValue.drawBorder, brandValue.isRound))
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    val scale = brandValue.scale
                                    // Scales the bitmap to 170dp times scale in width, keeping its
                                    // aspect ratio. Example: 170dp is 510px at 3x density, so with
                                    // scale 1 a 255x100 bitmap gets sc 2 and a 510x200 view.
                                    val sc = App.context.dpToPx(170f) * 1.0f * scale / resource.width
                                    val w1 = (resource.width * sc)
                                    val h1 = (resource.height * sc)
                                    val lp = image.layoutParams
                                    // toInt truncates, so each size can fall short by less than
                                    // one pixel.
                                    lp.width = w1.toInt()
                                    lp.height = h1.toInt()
                                    image.layoutParams = lp
                                    image.setImageBitmap(resource)
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {
                                }
                            })
                    }
                }else{
                    mBinding?.brandImage?.hideView()
                }
            }else{
                mBinding?.brandImage?.hideView()
            }
        }
    }

    /**
     * Rewrites only the three time texts, using the same formats as bindData, and leaves the list,
     * title and brand as they are.
     */
    override fun refreshDate(date: Date, offSetMills: Long) {
        mBinding?.let {
            it.tvTime3.text = DateFormat.format("HH:mm", date)
            it.ftTime.text = DateFormat.format("yyyy-MM-dd", date)
            it.ftTime1.text = AppUtil.getShortWeekday(date)
        }
    }

    override fun initView() {

    }

    override fun getViewBinding(context: Context): MarkView117Binding {
        // Inflated without a parent, so the root's layout_ attributes are not turned into layout
        // params here.
        return MarkView117Binding.inflate(LayoutInflater.from(context))
    }
}

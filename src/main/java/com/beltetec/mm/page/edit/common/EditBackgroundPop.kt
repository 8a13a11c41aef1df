/*
 * Shows a top popup that lists background choices and stores the one the user picks on the mark
 * item model. initViews seeds selectRes from itemModel.defaultForBackground, and the adapter binds
 * one row for each entry in bgResIds. Tapping a row writes that row's position into selectRes and
 * redraws every row. The save button copies selectRes into itemModel.defaultValue and then
 * dismisses the popup, so selectRes is the state the popup and its row holders share.
 */
package com.beltetec.mm.page.edit.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltetec.mm.R
import com.beltetec.mm.databinding.PopEditBackgroundBinding
import com.beltetec.mm.databinding.PopEditBackgroundItemBinding
import com.beltetec.mm.pop.base.TopPopupView
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.invisibleView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.model.MarkItemModel

class EditBackgroundPop(context: Context, private val itemModel: MarkItemModel) : TopPopupView(context) {

    /**
     * Inflated lazily against topPopupContainer without attaching it, and getBindingRoot hands its
     * root to the base popup.
     */
    val viewBinding: PopEditBackgroundBinding by lazy {
        PopEditBackgroundBinding.inflate(
            LayoutInflater.from(context),
            topPopupContainer,
            false
        )
    }

    /**
     * Stays -1 until initViews runs, then holds either the value from defaultForBackground or,
     * after a tap, a row position.
     */
    var selectRes = -1

    val adapter by lazy {
        BackgroundAdapter()
    }

    override fun getBindingRoot(): View {
        return viewBinding.root
    }

    override fun initViews() {
        super.initViews()

        this.selectRes = itemModel.defaultForBackground

        viewBinding.resListView.layoutManager = LinearLayoutManager(context)
        viewBinding.resListView.adapter = adapter

        viewBinding.save.setOnClickListener {
            itemModel.defaultValue = selectRes
            dismiss()
        }
    }

    inner class BackgroundAdapter : RecyclerView.Adapter<BackgroundItemHolder>() {
        override fun onBindViewHolder(holder: BackgroundItemHolder, position: Int) {
            // titles must be at least as long as bgResIds, because the item count comes from
            // bgResIds alone.
            val name = titles[position]
            val res = bgResIds[position]
            holder.bind2(name, res, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackgroundItemHolder {
            return BackgroundItemHolder(parent)
        }

        override fun getItemCount(): Int {
            return bgResIds.size
        }
    }

    inner class BackgroundItemHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.pop_edit_background_item, parent, false)
        ) {
        val itemBinding = PopEditBackgroundItemBinding.bind(itemView)

        // Position of the item currently bound to this holder
        var res = -1

        init {
            itemBinding.root.setOnClickListener {
                this@EditBackgroundPop.selectRes = res
                // A full refresh is needed so that the previously selected row also hides its
                // marker.
                adapter.notifyDataSetChanged()
            }
        }

        fun bind2(name: String, res: Int, item: Int) {
            // The selection may hold either the resource id or the item position
            if (this@EditBackgroundPop.selectRes == res || this@EditBackgroundPop.selectRes == item) {
                itemBinding.itemSelect.showView()
            } else {
                itemBinding.itemSelect.invisibleView()
            }

            itemBinding.itemDefault.text = name

            // Any exception from loading the image is swallowed, so binding still sets the row's
            // text.
            runCatching {
                // An id of zero or less means no image, so the view is hidden rather than left
                // showing a recycled picture.
                if (res <= 0) {
                    itemBinding.itemImage.hideView()
                } else {
                    itemBinding.itemImage.showView()
                    itemBinding.itemImage.setImageResource(res)
                }
            }

            // Set last so that the click listener from init reports this row's position; for
            // example, tapping the third row sets selectRes to 2.
            this.res = item
        }
    }

}

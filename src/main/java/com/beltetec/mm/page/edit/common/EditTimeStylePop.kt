/*
 * Shows a top popup that lists time-style names as single-choice rows in a RecyclerView, then
 * saves the chosen index into itemModel.defaultValue. The popup and its inner holders share
 * selectPosition. A tapped row sets it, and the whole list is rebound to move the marker. The
 * starting selection comes from itemModel.getDefaultAsInt(0). When moduleId is 14, the names are
 * swapped before the adapter is attached.
 */
package com.beltetec.mm.page.edit.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltetec.mm.R
import com.beltetec.mm.databinding.PopEditTimeStyleBinding
import com.beltetec.mm.databinding.PopEditTimeStyleItemBinding
import com.beltetec.mm.pop.base.TopPopupView
import com.beltetec.mm.utils.invisibleView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.model.MarkItemModel

class EditTimeStylePop(context: Context, private val itemModel: MarkItemModel, val moduleId: Int) :
    TopPopupView(context) {

    val viewBinding by lazy { PopEditTimeStyleBinding.inflate(LayoutInflater.from(context), topPopupContainer, false) }
    override fun getBindingRoot(): View = viewBinding.root

    /**
     * A row's index in this list is the value stored in defaultValue, so the order of entries
     * matters.
     */
    val resName = arrayListOf("默认", "时间样式(大)", "时间样式(小)")
    val adapter: TimeStyleAdapter by lazy { TimeStyleAdapter() }

    /**
     * -1 marks no row, and onCreate replaces it with the saved index.
     */
    var selectPosition = -1

    override fun onCreate() {
        super.onCreate()

        // A stored index outside the list leaves no row marked, because bind only checks for
        // equality.
        selectPosition = itemModel.getDefaultAsInt(0)

        // Module 14 offers its own set of time styles
        if (moduleId == 14) {
            // The list is replaced before the adapter is attached, so no change notification is
            // needed.
            resName.clear()
            resName.add("默认")
            resName.add("数字底纹")
            resName.add("数字默认")
        }

        viewBinding.resListView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@EditTimeStylePop.adapter
        }

        viewBinding.save.setOnClickListener {
            // In this class, only this listener writes the selection back to itemModel.
            itemModel.defaultValue = selectPosition
            dismiss()
        }
    }


    /**
     * This is an inner class so it can read the popup's resName and selectPosition.
     */
    inner class TimeStyleAdapter : RecyclerView.Adapter<BackgroundItemHolder>() {

        override fun onBindViewHolder(holder: BackgroundItemHolder, position: Int) {
            holder.bind(resName[position], position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackgroundItemHolder {
            return BackgroundItemHolder(parent)
        }

        override fun getItemCount() = resName.size

    }


    inner class BackgroundItemHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.pop_edit_time_style_item, parent, false)
    ) {
        val itemBinding = PopEditTimeStyleItemBinding.bind(itemView)

        var itemPosition = -1

        init {
            itemBinding.root.setOnClickListener {
                // itemPosition stays -1 until bind runs for this holder.
                selectPosition = itemPosition
                // A full rebind clears the old marker as well. For example, tapping row 2 while
                // row 0 is marked redraws both rows.
                adapter.notifyDataSetChanged()
            }
        }

        /**
         * Each bind recomputes the marker from selectPosition, so recycled holders never show a
         * stale one. It also stores the position that the click listener, set once in init,
         * reports.
         */
        fun bind(name: String, position: Int) {
            if (selectPosition == position) {
                itemBinding.itemSelect.showView()
            } else {
                itemBinding.itemSelect.invisibleView()
            }
            itemBinding.itemDefault.text = name
            this.itemPosition = position
        }
    }

}

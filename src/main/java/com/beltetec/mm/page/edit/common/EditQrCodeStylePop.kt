/*
 * Shows a top popup that lists three named QR code styles as a single-choice list. The chosen row
 * index is kept in selectRes, which starts from itemModel.defaultValue. Tapping a row changes
 * selectRes and redraws the list. The index is written back to defaultValue only when the confirm
 * button is pressed.
 */
package com.beltetec.mm.page.edit.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltetec.mm.R
import com.beltetec.mm.databinding.PopEditQrStyleBinding
import com.beltetec.mm.databinding.PopEditQrStyleItemBinding
import com.beltetec.mm.pop.base.TopPopupView
import com.beltetec.mm.utils.invisibleView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.model.MarkItemModel
import com.beltetec.mm.watermark.modelview.toIntValue

class EditQrCodeStylePop(context: Context, private val itemModel: MarkItemModel) : TopPopupView(context) {

    private val viewBindingLazy = lazy {
        PopEditQrStyleBinding.inflate(LayoutInflater.from(context), topPopupContainer, false)
    }
    val viewBinding by viewBindingLazy

    /**
     * The row positions 0 to 2 are the values stored in defaultValue, so the order of this list
     * decides what each stored number means.
     */
    val resName = arrayListOf("扫码导航", "导航/验真", "验真/导航")
    var selectRes = 0


    private val adapterLazy = lazy { BackgroundAdapter() }
    val adapter by adapterLazy


    override fun initViews() {
        super.initViews()
        val defaultValue = itemModel.defaultValue
        val intValue = defaultValue.toIntValue()
        // If defaultValue does not convert to an Int, the first row (index 0) is selected.
        selectRes = intValue?:0
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        viewBinding.recyclerView.adapter = adapter
        viewBinding.btnConfirm.setOnClickListener {
            // The Int index is stored here; for example, tapping the third row and confirming
            // stores 2.
            itemModel.defaultValue = selectRes
            dismiss()

        }
    }

    override fun getBindingRoot(): View {
        return viewBinding.root
    }

    inner class BackgroundAdapter: RecyclerView.Adapter<BackgroundItemHolder>() {
        override fun onBindViewHolder(holder: BackgroundItemHolder, position: Int) {
            val name = resName[position]
            holder.bind(name, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackgroundItemHolder {
            return BackgroundItemHolder(parent)
        }

        override fun getItemCount(): Int {
            return resName.size
        }
    }

    /**
     * The holder inflates the item layout itself and then binds to that itemView.
     */
    inner class BackgroundItemHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.pop_edit_qr_style_item, parent, false)){
        val binding = PopEditQrStyleItemBinding.bind(itemView)

        /**
         * This is -1 until bind runs, and it tracks the row the holder currently shows, because
         * holders are recycled across positions.
         */
        var itemPosition = -1

        init {
            binding.root.setOnClickListener {
                // The whole list is refreshed because the previously selected row must also hide
                // its marker.
                selectRes = itemPosition
                adapter.notifyDataSetChanged()
            }
        }

        fun bind(name: String, bindingAdapterPosition: Int) {
            // The marker is shown only on the row whose position equals selectRes, so at most one
            // row is marked.
            if (selectRes == bindingAdapterPosition) {
                binding.itemSelect.showView()
            } else {
                binding.itemSelect.invisibleView()
            }
            binding.itemName.text = name
            itemPosition = bindingAdapterPosition
        }
    }
}

/*
 * Draws a row of labelled icons and reports taps by position. With singleChoice on, it also
 * remembers one tapped position and marks that row selected; with it off, no row is ever marked.
 */
package com.beltetec.mm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.beltetec.mm.databinding.ItemSettingBinding

/**
 * 相机顶部选项（图标 + 文字）。labels 与 icons 一一对应；icons 可在外部改后 notifyItemChanged
 * @param singleChoice true 时点中的一项显示为选中（闪光灯模式）
 */
class SettingAdapter(
    var labels: Array<String>,
    var icons: Array<Int>,
    private val singleChoice: Boolean,
) : RecyclerView.Adapter<SettingAdapter.Holder>() {

    interface OnItemSelectedListener {
        fun onItemSelected(position: Int)
    }

    private var listener: OnItemSelectedListener? = null
    /**
     * NO_POSITION means nothing has been tapped yet, so no row shows as selected.
     */
    private var selected = RecyclerView.NO_POSITION

    fun setListener(listener: OnItemSelectedListener) {
        this.listener = listener
    }

    /**
     * 换一组选项（横竖屏菜单不同）
     */
    fun updateData(labels: Array<String>, icons: Array<Int>) {
        this.labels = labels
        this.icons = icons
        // The old position would point at an unrelated option in the new set, so it is cleared.
        selected = RecyclerView.NO_POSITION
        notifyDataSetChanged()
    }

    class Holder(val binding: ItemSettingBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ItemSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = labels.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.tvSetting.text = labels[position]
        // The count comes from labels, so icons must be at least as long or this index fails.
        holder.binding.ivSetting.setImageResource(icons[position])
        holder.itemView.isSelected = singleChoice && position == selected
        holder.itemView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            if (singleChoice) {
                val old = selected
                selected = pos
                // Redrawing the old row clears its mark; on the first tap there is no old row to
                // redraw.
                if (old != RecyclerView.NO_POSITION) notifyItemChanged(old)
                notifyItemChanged(pos)
            }
            // Taps reach the listener whether or not singleChoice is on.
            listener?.onItemSelected(pos)
        }
    }
}

/*
 * Shows one folder's photos at a time. The picks live in a list shared through MediaChooseView, so
 * they survive switching folders with refreshData. Each row reads that list when it is bound, to
 * draw its mark and frame.
 */
package com.beltetec.mm.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.beltetec.mm.databinding.ItemPhotoSelectAdapterBinding
import com.beltetec.mm.media.MediaChooseView
import com.beltetec.mm.media.PhotoItem

/**
 * MediaChooseView 的照片格子：点一张选中，再点取消；选中的按点选顺序记在 MediaChooseView.selectedPhotos
 * The photo grid of MediaChooseView: a tap picks the photo, another tap unpicks it; the picks are
 * kept in MediaChooseView.selectedPhotos in the order picked, then the listener is told.
 */
class PhotoSelectAdapter : RecyclerView.Adapter<PhotoSelectAdapter.Holder>() {

    interface OnItemClickListener {
        fun onItemClick(position: Int, imageRes: PhotoItem, holder: RecyclerView.ViewHolder)
    }

    private val data = ArrayList<PhotoItem>()
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<PhotoItem>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    /** 换一个文件夹的照片 */
    fun refreshData(list: List<PhotoItem>) = setData(list)

    class Holder(val binding: ItemPhotoSelectAdapterBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ItemPhotoSelectAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = data[position]
        // Membership uses the list's equals test on PhotoItem.
        val picked = item in MediaChooseView.selectedPhotos
        Glide.with(holder.itemView).load(item.path).into(holder.binding.ivPhotoImage)
        holder.binding.ivImgSelect.isSelected = picked
        holder.binding.vFrame.isVisible = picked
        holder.itemView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            // remove returns false when the photo was not picked, so the same line either unpicks
            // or appends to the end. For example, picking A, B, C and then unpicking B leaves A,
            // C.
            if (!MediaChooseView.selectedPhotos.remove(item)) MediaChooseView.selectedPhotos.add(item)
            // Only this row changes state, so only this row is redrawn.
            notifyItemChanged(pos)
            // The listener runs after the shared list is updated, so it already sees the new
            // picks.
            listener?.onItemClick(pos, item, holder)
        }
    }
}

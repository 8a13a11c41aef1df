/*
 * Holds its own copy of the folder list and redraws every row when the list changes. The selection
 * lives on the MediaFolder objects themselves, so whoever passed them to setData sees the mark
 * change too.
 */
package com.beltetec.mm.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.beltetec.mm.databinding.ItemPhotoHeaderBinding
import com.beltetec.mm.media.MediaFolder

/**
 * MediaChooseView 的文件夹列表：封面、名称（张数），选中的一行打勾；点一行即选中它
 * The folder list of MediaChooseView: cover, name (photo count) and a mark on the folder shown;
 * a tap marks that folder and tells the listener its position.
 */
class PhotoHeaderAdapter : RecyclerView.Adapter<PhotoHeaderAdapter.Holder>() {

    interface OnFolderClickListener {
        fun onFolderClick(position: Int)
    }

    private val data = ArrayList<MediaFolder>()
    private var listener: OnFolderClickListener? = null

    fun setOnFolderClickListener(listener: OnFolderClickListener) {
        this.listener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<MediaFolder>) {
        // Copying into a private list keeps later edits to the caller's list from reaching the
        // adapter unannounced.
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun getDataList(): List<MediaFolder> = data

    class Holder(val binding: ItemPhotoHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ItemPhotoHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = data.size

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val folder = data[position]
        Glide.with(holder.itemView).load(folder.coverPhoto?.path).into(holder.binding.ivImg)
        // A folder named Camera that holds 12 photos reads Camera(12).
        holder.binding.tvTitle.text = "${folder.folderName}(${folder.photoList.size})"
        holder.binding.ivSelect.isSelected = folder.selected
        holder.itemView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            // A holder already removed from the list has no position, so its click is ignored.
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            // Comparing by identity leaves exactly the tapped folder selected and clears every
            // other one.
            data.forEach { it.setSelect(it === folder) }
            // The whole list is redrawn because the previously marked row is not tracked.
            notifyDataSetChanged()
            listener?.onFolderClick(pos)
        }
    }
}

/*
 * A FrameLayout that overlays a drop-down photo folder picker: on open a RecyclerView slides down
 * from above and a backdrop fades in, and on close both reverse over 300 ms. updateFolders copies
 * a full photo list and a folder-name-to-photos map into the view's own collections, then
 * refreshes the adapter. The adapter shows one row for all photos and then one row per map key.
 * Tapping a row passes that row's name and photos to photoItemSelect and closes the picker, while
 * tapping the backdrop only closes it.
 */
package com.beltetec.mm.photo

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.beltetec.mm.App
import com.beltetec.mm.R
import com.beltetec.mm.databinding.ActivityPhotoMainFolderItemBinding
import com.beltetec.mm.databinding.ActivityPhotoMainSelectPopBinding
import com.beltetec.mm.utils.dpToPx
import com.beltetec.mm.media.PhotoItem

class PhotoFolderView(ctx: Context, attr: AttributeSet?) : FrameLayout(ctx, attr){
    var binding: ActivityPhotoMainSelectPopBinding

    val folderAdapter = FolderAdapter()
    /**
     * Pixel distance the list is moved up while closed; open animates translationY from
     * -listHeight to 0.
     */
    var listHeight = App.context.dpToPx(401f).toFloat()

    /**
     * Copies of the data given to updateFolders, which onBindViewHolder reads by position and key;
     * updateFolders fills them before notifying the adapter.
     */
    val folderMap = HashMap<String,ArrayList<PhotoItem>>()
    val allFiles = ArrayList<PhotoItem>()
    var isOpen = false

    var photoItemSelect: OnPhotoItemSelectListener? = null

    init {
        val view = LayoutInflater.from(ctx).inflate(R.layout.activity_photo_main_select_pop, this, false)
        addView(view)
        binding = ActivityPhotoMainSelectPopBinding.bind(view)
        with(binding) {
            folderList.layoutManager = LinearLayoutManager(context)
            folderList.adapter = folderAdapter
            folderRoot.setOnClickListener {
                close()
            }
            // The picker starts closed, with the backdrop not clickable and the list pushed out of
            // view above; open and close switch both.
            folderRoot.isClickable = false
            folderList.translationY = -listHeight
        }
    }

    fun open() {
        isOpen = true
        with(binding){
            folderRoot.isClickable = true
            binding.folderGroup.animate().alpha(1.0f)
                .setDuration(300)
                .start()
            binding.folderList.animate().translationY((0f))
                .setDuration(300)
                .start()
        }
    }
    fun close() {
        isOpen = false
        with(binding){
            folderRoot.isClickable = false
            binding.folderGroup.animate().alpha(0.0f)
                .setDuration(300)
                .start()
            binding.folderList.animate().translationY((-listHeight))
                .setDuration(300)
                .start()
        }
    }

    /**
     * Returns true only when the picker was open and a close was started, so the caller can tell
     * whether this call did anything.
     */
    fun closeIfOpen(): Boolean {
        if (isOpen) {
            close()
            return true
        }
        return false
    }

    fun updateFolders(
        allFiles: ArrayList<PhotoItem>,
        folderMap: HashMap<String, ArrayList<PhotoItem>>
    ) {
        // Clearing first makes repeated calls replace the old folders instead of merging with
        // them.
        this.folderMap.clear()
        this.folderMap.putAll(folderMap)
        this.allFiles.clear()
        this.allFiles.addAll(allFiles)
        folderAdapter.setFolders(folderMap)
    }

    inner class FolderItemHolder(container: ViewGroup): RecyclerView.ViewHolder(
        LayoutInflater.from(container.context)
            .inflate(R.layout.activity_photo_main_folder_item,container,false)) {
        val binding: ActivityPhotoMainFolderItemBinding = ActivityPhotoMainFolderItemBinding.bind(itemView)
        var name: String? = null
        var files: List<PhotoItem>? = null
        init {
            binding.itemRoot.setOnClickListener {
                // Reads the fields set in bind, so the listener, created once per holder, reports
                // whichever row is currently bound.
                photoItemSelect?.onItemSelect(name, files)
                close()
            }
        }
        fun bind(name: String, files: List<PhotoItem>?) {
            this.name = name
            this.files = files
            // The first photo's path is used as the row's thumbnail.
            val url = if(files == null  || files.isEmpty()) "" else files[0].path
            Glide.with(binding.itemImage).load(url).into(binding.itemImage)
            // The label is the name followed by the photo count, so a folder named Camera with 12
            // photos shows "Camera(12)"; a null list counts as 0.
            binding.itemName.text = "$name(${files?.size ?: 0})"
        }
    }

    inner class FolderAdapter: RecyclerView.Adapter<FolderItemHolder>() {
        val folderNames = ArrayList<String>()
        @SuppressLint("NotifyDataSetChanged")
        fun setFolders(datas: HashMap<String, ArrayList<PhotoItem>>) {
            folderNames.clear()
            // Row order follows the HashMap's key iteration order, which is not sorted.
            folderNames.addAll(datas.keys)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderItemHolder {
            return FolderItemHolder(parent)
        }

        override fun onBindViewHolder(holder: FolderItemHolder, position: Int) {
            // the first row lists every photo, the others one folder each
            if(position == 0){
                holder.bind("所有照片", allFiles)
                return
            }
            // Positions are shifted by one because row 0 is the all-photos row, so position 3
            // shows folderNames[2].
            holder.bind(folderNames[position -1], folderMap[folderNames[position -1]])
        }

        /**
         * The extra row for all photos means an empty map still gives one row.
         */
        override fun getItemCount() = 1 + folderNames.size

    }
}

/*
 * Shows a photo picker. Once MediaLoader's folder callback fires, the grid and folder lists are
 * wired, the first folder is loaded and click handlers are bound, in that order because the
 * handlers use nextButton, which initViews assigns. Tapping the header or a folder runs
 * toggleOpen, which flips the header's open flag, the dim background and a height animation. The
 * companion selectedPhotos list is shared by every instance: grid clicks enable Next when it is
 * non-empty, and Next passes its first item to the listener.
 */
package com.beltetec.mm.media

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.beltetec.mm.R
import com.beltetec.mm.adapter.PhotoHeaderAdapter
import com.beltetec.mm.adapter.PhotoSelectAdapter
import com.beltetec.mm.utils.GridSpaceItemDecoration
import com.beltetec.mm.utils.ReporterUtil
import com.beltetec.mm.utils.dp2px
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView

import unnamed.MediaLoader

class MediaChooseView @JvmOverloads constructor(
        ctx: Context, attr: AttributeSet
) : ConstraintLayout(ctx, attr) {

    private var photoRecyclerView: RecyclerView? = null
    private var headerView: MediaHeaderChooseView? = null

    val photoSelectAdapter = PhotoSelectAdapter()
    val photoHeaderAdapter = PhotoHeaderAdapter()
    private val folderList = mutableListOf<MediaFolder>()

    private var expandAnimator: ValueAnimator? = null

    private var mediaChooseListener: OnMediaSelectListener? = null

    private var transparentBg: ImageView? = null

    private lateinit var nextButton: TextView

    init {
        val view = inflate(ctx, R.layout.view_photo_choose, this)
        // Views, folder data and click handlers are set up only inside this callback, so until it
        // fires the layout has no adapters or listeners.
        MediaLoader.loadFolders(context, mutableListOf()) {
            initViews(view)
            loadFolders()
            bindClickListeners(view)
        }
    }

    @Synchronized
    private fun animateExpand(from: Float, to: Float) {
        // Cancelling first means only one animator updates the views at a time.
        expandAnimator?.cancel()
        expandAnimator = ValueAnimator.ofFloat(from, to)
        expandAnimator?.duration = 200
        expandAnimator?.addUpdateListener {
            val fraction = it.animatedValue as Float
            // The list is hidden near the end of collapsing and shown early while expanding
            if (from == 1f && fraction <= 0.05) {
                photoRecyclerView?.hideView()
            } else if (from == 0f && fraction >= 0.05) {
                photoRecyclerView?.showView()
            }
            headerView?.arrow?.apply {
                rotation = fraction * 180f
            }
            photoRecyclerView?.layoutParams?.apply {
                // Height scales linearly with the animated value up to 537dp; at 0.5 it is half
                // that, truncated to whole pixels.
                height = (fraction * 537.dp2px()).toInt()
            }
            photoRecyclerView?.requestLayout()
        }
        expandAnimator?.start()
    }

    fun setMediaChooseListener(listener: OnMediaSelectListener) {
        mediaChooseListener = listener
    }

    interface OnMediaSelectListener {
        fun onMediaSelect(mediaItem: PhotoItem)
    }

    @Synchronized
    fun loadFolders() {
        try {
            // Runs only while folderList is empty, so later calls do nothing. An empty result from
            // getFolders makes index 0 throw; the catch logs it and folderList stays empty for a
            // retry.
            if (folderList.size == 0) {
                val mateFolderList = mutableListOf<MediaFolder>()
                mateFolderList.addAll(MediaLoader.getFolders())
                for (mediaFolder in mateFolderList) {
                    // Clears every selection flag before marking the first folder, so exactly the
                    // first one starts selected.
                    mediaFolder.setSelect(false)
                }
                mateFolderList[0].setSelect(true)
                folderList.addAll(mateFolderList)
                photoHeaderAdapter.setData(mateFolderList)
                val photoItems = folderList[0].photoList
                photoSelectAdapter.setData(photoItems)
                headerView?.setTitle(mateFolderList[0].folderName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun bindClickListeners(view: View) {
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            // Finishes whichever activity ActivityUtils reports as topmost.
            ActivityUtils.getTopActivity().finish()
        }
        headerView?.setOnClickListener {
            toggleOpen()
        }
        nextButton.setOnClickListener {
            ReporterUtil.clickPhotoChooseNext()
            // isSelected was set from selectedPhotos being non-empty at the last grid click, which
            // guards the index below.
            if (nextButton.isSelected) {
                val selectPhoto = selectedPhotos[0]
                mediaChooseListener?.onMediaSelect(selectPhoto)
            }
        }
    }

    private fun initViews(view: View) {
        val photoRecyclerView = view.findViewById<RecyclerView>(R.id.rv_media)
        photoRecyclerView.run {
            adapter = photoSelectAdapter
            photoSelectAdapter.setOnItemClickListener(object : PhotoSelectAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, imageRes: PhotoItem, holder: RecyclerView.ViewHolder) {
                    nextButton.isSelected = selectedPhotos.size != 0
                }
            })
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(GridSpaceItemDecoration(3, 2, 2))
        }

        headerView = view.findViewById(R.id.view_media_header)

        val headerRecyclerView = view.findViewById<RecyclerView>(R.id.rv_head)
        headerRecyclerView.run {
            adapter = photoHeaderAdapter
            photoHeaderAdapter.setOnFolderClickListener(object : PhotoHeaderAdapter.OnFolderClickListener {
                override fun onFolderClick(position: Int) {
                    val folder = photoHeaderAdapter.getDataList()[position]
                    // Swaps the grid's photos for the tapped folder; toggleOpen then flips the
                    // open state, closing the panel when it was open.
                    photoSelectAdapter.refreshData(folder.photoList)
                    headerView?.setTitle(folder.folderName)
                    toggleOpen()
                }
            })
            layoutManager = LinearLayoutManager(context)
            photoHeaderAdapter.notifyDataSetChanged()
        }
        this.photoRecyclerView = headerRecyclerView

        transparentBg = view.findViewById(R.id.iv_transparent_bg)
        nextButton = view.findViewById(R.id.tv_next)
    }

    fun toggleOpen() {
        // A missing header reads as closed, so the else branch expands.
        if (headerView?.open == true) {
            transparentBg?.hideView()
            headerView?.open = false
            animateExpand(1f, 0f)
        } else {
            transparentBg?.showView()
            headerView?.open = true
            animateExpand(0f, 1f)
        }
    }

    companion object {
        /**
         * Process-wide: all MediaChooseView instances read the same list, and this class only
         * reads it.
         */
        val selectedPhotos = mutableListOf<PhotoItem>()
    }
}

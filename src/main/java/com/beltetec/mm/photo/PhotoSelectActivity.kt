/*
 * Lets the user pick media from a 3-column grid and passes the picks to an editing screen.
 * initData loads all items through PhotoViewModel into allFiles and the adapter, and hands the
 * files and folder map to the folder view. The folder view's listener later swaps the title and
 * the grid contents. Holders read and change the shared selectList, whose order sets each badge
 * number and the order of the paths handed on. Confirming sends a single video to
 * EditVideoActivity and everything else to EditPhotoListActivity.
 */
package com.beltetec.mm.photo

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.gd.baselib.base.BaseActivity
import com.beltetec.mm.App
import com.beltetec.mm.R
import com.beltetec.mm.databinding.ActivityPhotoMainSelectBinding
import com.beltetec.mm.databinding.ActivityPhotoMainSelectItemBinding
import com.beltetec.mm.page.video.edit.EditVideoActivity
import com.beltetec.mm.utils.GridSpaceItemDecoration
import com.beltetec.mm.utils.VideoChecker
import com.beltetec.mm.utils.dpToPx
import com.beltetec.wms.pop.CenterConfirmPop
import com.beltetec.mm.media.PhotoItem
import kotlinx.coroutines.launch

class PhotoSelectActivity : BaseActivity() {

    lateinit var binding: ActivityPhotoMainSelectBinding

    val viewModel by lazy { PhotoViewModel() }

    /**
     * Ordered picks, kept across folder switches; items are matched with indexOf and remove, so
     * PhotoItem equality decides what counts as a duplicate.
     */
    val selectList = ArrayList<PhotoItem>()

    val adapter = PhotoAdapter()

    val allFiles = ArrayList<PhotoItem>()

    private fun onBackClicked(view: View) {
        // The back icon closes an open folder panel first; unlike onBackPressed, it does not close
        // the preview.
        if (binding.photoFolderView.closeIfOpen()) return
        finish()
    }

    /**
     * Hides the full-size preview group that showPreview opens.
     */
    private fun hideFolderPanel(view: View) {
        binding.photoDetailGroup.isVisible = false
    }

    private fun onConfirmClick(view: View) {
        if (selectList.isEmpty()){
            ToastUtils.showLong("请至少选择1个素材")
            return
        }
        if (selectList.size == 1){
            val first = selectList.first()
            // A lone video skips the photo editor; the screen finishes even when canPlayVideo
            // rejects the file.
            if (first.isVideo()){
                // 打开视频视频编辑
                if (VideoChecker.canPlayVideo(first.path!!)){
                    EditVideoActivity.launch(this, first.path!!)
                }
                finish()
                return
            }
        }
        val pathList = arrayListOf<String>()
        selectList.forEach { item ->
            if (!item.path.isNullOrEmpty()) {
                pathList.add(item.path!!)
            }
        }
        // Runs in a coroutine because the confirm pop suspends until it is answered; a null result
        // counts as cancel and keeps the screen and selection as they are.
        lifecycleScope.launch {
            // Only more than 9 paths triggers the warning: 9 go straight on, 10 show the prompt.
            if (pathList.size > 9) {
                val confirm = CenterConfirmPop(
                    context,
                    "提示",
                    "批量编辑图片过多,可能造成卡顿,建议最多9张,是否继续?",
                    "重新选择",
                    "继续"
                ).showWithResult() ?: false
                if (!confirm) {
                    return@launch
                }
            }
            // 跳转编辑页面
            Intent(this@PhotoSelectActivity, EditPhotoListActivity::class.java).apply {
                putStringArrayListExtra("path_list", pathList)
                startActivity(this)
            }
            finish()
        }
    }

    private fun onTitleClick(view: View) {
        binding.photoFolderView.open()
    }

    fun showPreview(mode: PhotoItem){
        binding.photoDetailGroup.isVisible = true
        Glide.with(this).load(mode.path).into(binding.photoDetail)
    }

    override fun bindingRoot(): View {
        binding = ActivityPhotoMainSelectBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        // allFiles is cleared before refilling, so a repeat load replaces the list rather than
        // appending to it.
        viewModel.loadPhotos { files, folderMap ->
            allFiles.clear()
            allFiles.addAll(files)
            adapter.setItems(allFiles)
            binding.photoFolderView.updateFolders(files, folderMap)
        }
    }

    override fun initView() {
        binding.photoRecyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.photoRecyclerView.adapter = adapter
        binding.ivBack.setOnClickListener(::onBackClicked)
        binding.photoRecyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                3,
                App.context.dpToPx(
                    16f,
                ),
                App.context.dpToPx(
                    16f,
                ),
                0,
                false,
            )
        )
        binding.ivBackDetail.setOnClickListener(::hideFolderPanel)
        binding.complete.setOnClickListener(::onConfirmClick)
        binding.title.setOnClickListener(::onTitleClick)
        // Choosing a folder only swaps the title and grid contents; selectList is left as it was.
        binding.photoFolderView.photoItemSelect = object : OnPhotoItemSelectListener{
            override fun onItemSelect(
                name: String?,
                items: List<PhotoItem>?
            ) {
                binding.title.text = name
                adapter.setItems(items)
            }
        }
    }

    inner class PhotoAdapter : RecyclerView.Adapter<PhotoItemHolder>(){

        val items = ArrayList<PhotoItem>()

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): PhotoItemHolder {
            return PhotoItemHolder(parent)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(
            holder: PhotoItemHolder,
            position: Int
        ) {
            holder.bind(items[position])
        }

        /**
         * Null or empty clears the grid; the whole list is rebound rather than diffed.
         */
        fun setItems(list: List<PhotoItem>?){
            items.clear()
            if (!list.isNullOrEmpty()){
                items.addAll(list)
            }
            notifyDataSetChanged()
        }
    }

    inner class PhotoItemHolder(root: ViewGroup): RecyclerView.ViewHolder(
        LayoutInflater.from(root.context).inflate(R.layout.activity_photo_main_select_item,
            root,
            false)
    ){

        val binding = ActivityPhotoMainSelectItemBinding.bind(itemView)

        /**
         * Null until bind runs; the click handlers do nothing while it is null.
         */
        var item: PhotoItem? = null

        init {
            binding.itemImage.setOnClickListener(::onSelectClick)
            binding.itemLook.setOnClickListener {
                onPreviewClick(root,it)
            }
        }

        /**
         * Toggles the bound item. Adding is refused at 50 picks, for a video when anything is
         * already picked, and for a photo when the single pick is a video, so a picked video stays
         * alone. A new pick's badge is the new list size, which equals its index plus one.
         * Removing rebinds every holder so later badges shift down; for example, removing pick 2
         * of 3 turns badge 3 into 2.
         */
        fun onSelectClick(view: View){
            item?.run {
                if (selectList.indexOf(this) < 0) {
                    if (selectList.size >= 50) {
                        ToastUtils.showLong("最多可选择50张图片")
                        return
                    }
                    if (isVideo() && selectList.size > 0) {
                        ToastUtils.showLong("视频不支持批量选择修改")
                        return
                    }
                    if (!isVideo() && selectList.size == 1 && selectList[0].isVideo()) {
                        ToastUtils.showLong("视频不支持批量选择修改")
                        return
                    }
                    selectList.add(this)
                    binding.itemSelectText.isVisible = true
                    binding.itemSelectText.text = "${selectList.size}"
                } else {
                    selectList.remove(this)
                    adapter.notifyDataSetChanged()
                }
                updateConfirmText()
            }
        }

        /**
         * Videos open in VideoPlayActivity with the path in the file_path extra; photos open in
         * the in-page preview.
         */
        fun onPreviewClick(root: ViewGroup, view: View){
            item?.run {
                if (isVideo()){
                    root.context.apply {
                        Intent(root.context, VideoPlayActivity::class.java).apply {
                            putExtra("file_path", path)
                            startActivity(this)
                        }
                    }
                }else{
                    showPreview(this)
                }
            }
        }

        fun bind(mode: PhotoItem){
            item = mode
            Glide.with(itemView).load(mode.path).into(binding.itemImage)

            // The badge shows the 1-based position in selectList and is hidden when the item is
            // not picked.
            val indexInSelect = selectList.indexOf(mode)
            if (indexInSelect >= 0) {
                binding.itemSelectText.isVisible = true
                binding.itemSelectText.text = "${indexInSelect + 1}"
            } else {
                binding.itemSelectText.isVisible = false
            }
            binding.videoFlag.isVisible = mode.isVideo()
        }
    }

    /**
     * Back closes the preview first, then an open folder panel, and only then leaves.
     */
    override fun onBackPressed() {
        if (binding.photoDetailGroup.isVisible){
            binding.photoDetailGroup.isVisible = false
            return
        }
        if (binding.photoFolderView.closeIfOpen()) {
            return
        }
        super.onBackPressed()
    }

    fun updateConfirmText() {
        // Called after each toggle so the count matches selectList.
        binding.complete.text = "完成(${selectList.size})"
    }
}

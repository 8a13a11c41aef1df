/*
 * Shows a two-column grid of watermark tiles for one category and lets the user pick or edit the
 * one in use. The fragment collects the manager's watermark list flow, drops blocked ids and items
 * outside the category, and sorts only the all-category tab with ClientIdComparator. It then
 * scrolls to the watermark in use. A separate LiveData observer re-reads the selected id and
 * rebinds every row. MarkAdapter draws each tile and sends clicks to EditPhotoListActivity when
 * that is the host, or to WaterMarkManager otherwise; MarkViewHolder picks the tile icon by
 * resource name.
 */
package com.beltetec.mm.pop.wms.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gd.baselib.base.BaseFragment
import com.beltetec.mm.R
import com.beltetec.mm.beans.WaterMarkResponse
import com.beltetec.mm.config.AppOnlineConfig
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.databinding.FragmentWaterMarkListBinding
import com.beltetec.mm.databinding.ItemListMarkBinding
import com.beltetec.mm.page.edit.EditMarkActivity
import com.beltetec.mm.photo.EditPhotoListActivity
import com.beltetec.mm.utils.ReporterUtil
import com.beltetec.mm.utils.invisibleView
import com.beltetec.mm.utils.setDebouncedClickListener
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.WaterMarkFactory
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.wms.pop.CenterConfirmPop
import java.text.SimpleDateFormat
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class WaterMarkListFragment : BaseFragment() {

    /**
     * Title that turns off category filtering; comparing currentTitle with it decides both the
     * filter and whether the list is sorted.
     */
    private val allLabel = "全部"

    private var currentTitle = ""

    /**
     * flowWithLifecycle with its default minimum state collects only while the fragment is at
     * least STARTED, and restarts collection when it comes back.
     */
    private val waterMarksFlow by lazy {
        WaterMarkManager.getWaterMarkListFlow().flowWithLifecycle(lifecycle)
    }

    private val binding: FragmentWaterMarkListBinding by lazy {
        FragmentWaterMarkListBinding.inflate(layoutInflater)
    }

    private val adapter: MarkAdapter by lazy {
        MarkAdapter(emptyList())
    }

    override fun bindingRoot(): View {
        return binding.root
    }

    override fun initData(context: Context?) {
    }

    override fun initView(view: View?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getString with a default returns "" when arguments exist but have no title, so only null
        // arguments fall back to allLabel; an empty title keeps only items whose flagType is an
        // empty string.
        currentTitle = arguments?.getString("title", "") ?: allLabel
        lifecycleScope.launch {
            // collectLatest cancels the block for an older list if a newer one arrives before it
            // finishes.
            waterMarksFlow.collectLatest { list: List<WaterMarkResponse> ->
                val datalist = list.filter {
                    // Blocked client ids are removed in every tab, while the flagType match
                    // applies only outside the all-category tab.
                    !WaterMarkFactory.needBlock(it.clientId) && (currentTitle == allLabel || (it.flagType == currentTitle))
                }
                // Category tabs keep the order the manager emitted.
                if (currentTitle == allLabel) {
                    adapter.setList(datalist.sortedWith(ClientIdComparator()))
                } else {
                    adapter.setList(datalist)
                }
                //定位到使用的水印
                if (currentTitle == allLabel) {
                    // The id in use comes from the host when it is EditPhotoListActivity,
                    // otherwise from the camera's last used watermark; it is read again for each
                    // item tested.
                    val currentIndex = adapter.data.indexOfFirst {
                        val currentSubId = if (context is EditPhotoListActivity) (context as EditPhotoListActivity).getCurrentModuleId() else CameraSettings.lastUseMarkNew
                        currentSubId == it.clientId
                    }
                    // indexOfFirst gives -1 when the id in use is not in the list, and then no
                    // scroll happens.
                    if (currentIndex != -1) {
                        // The scroll is posted to run 150 ms later on the RecyclerView's handler
                        // instead of right after setList.
                        binding.rl.postDelayed({
                            binding.rl.scrollToPosition(currentIndex)
                        }, 150)
                    }
                }
            }
        }
        binding.rl.apply {
            layoutManager = GridLayoutManager(this.context, 2)
            adapter = this@WaterMarkListFragment.adapter
        }
        val liveData = WaterMarkManager.getWaterMarkLiveData()
        // The emitted value is ignored; any emission only refreshes selectedClientId and rebinds
        // all rows so the highlight follows the current choice.
        liveData.observe(lifeCycleOwner) {
            if (context is EditPhotoListActivity) {
                adapter.selectedClientId = (context as EditPhotoListActivity).getCurrentModuleId()
            } else {
                adapter.selectedClientId = CameraSettings.lastUseMarkNew
            }
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
    }

    /**
     * Orders by sort key, largest first, because o2's key is compared before o1's. For example,
     * keys 9 and 5 put the key-9 item first. Client "116" is given Long.MAX_VALUE, so it comes
     * ahead of every other item.
     */
    private class ClientIdComparator : Comparator<WaterMarkResponse> {
        override fun compare(o1: WaterMarkResponse, o2: WaterMarkResponse): Int {
            //116 始终放列表前面
            return compareValues(if (o2.clientId.equals("116", ignoreCase = true)) Long.MAX_VALUE else WaterMarkManager.getSortKey("${o2.clientId}"), if (o1.clientId.equals("116", ignoreCase = true)) Long.MAX_VALUE else WaterMarkManager.getSortKey("${o1.clientId}"))
        }
    }

    /**
     * Highlighting depends on selectedClientId, which is set from outside the adapter; rows must
     * be rebound after it changes for tiles to update.
     */
    class MarkAdapter(var list: List<WaterMarkResponse>) : BaseQuickAdapter<WaterMarkResponse, MarkViewHolder>(R.layout.item_list_mark) {

        var selectedClientId: String? = ""

        @SuppressLint("SimpleDateFormat")
        override fun convert(holder: MarkViewHolder, item: WaterMarkResponse) {
            holder.bindIcon(context, item)
            // The factory check runs first: a null instance shows a toast and ends the click. A
            // client id that is not a number throws in toInt; that exception is swallowed and the
            // click goes on to the selection code below.
            holder.binding.iconArea.setDebouncedClickListener {
                try {
                    item.clientId?.let { id ->
                        val newInstance = WaterMarkFactory.createWaterMarkById(id.toInt())
                        if (newInstance == null) {
                            ToastUtils.showShort("水印还在开发中，暂不支持！")
                            return@setDebouncedClickListener
                        }
                    }
                } catch (_: Throwable) { }
                item.clientId?.let { id ->
                    if (context is EditPhotoListActivity) {
                        // With at most one holder the watermark is applied at once; with more, a
                        // confirmation dialog must approve applying it to all pictures.
                        if ((context as EditPhotoListActivity).getHolderCount() <= 1) {
                            (context as EditPhotoListActivity).applyWaterMark(id, true)
                            selectedClientId = (context as EditPhotoListActivity).getCurrentModuleId()
                            notifyItemRangeChanged(0, itemCount)
                        } else {
                            (context as EditPhotoListActivity).lifecycleScope.launch {
                                val pop = CenterConfirmPop(context, "切换水印", "本次切换水印将应用到全部图片上", "取消", "确认")
                                // showWithResult suspends in the host activity's lifecycleScope
                                // until the dialog closes; only a true result applies the
                                // watermark and refreshes the highlight.
                                val result = pop.showWithResult()
                                result.let {
                                    if (it == true) {
                                        (context as EditPhotoListActivity).applyWaterMark(id, false)
                                        selectedClientId = (context as EditPhotoListActivity).getCurrentModuleId()
                                        notifyItemRangeChanged(0, itemCount)
                                    }
                                }
                            }

                        }

                    } else {
                        // Outside the photo editor, the selection is passed only to
                        // WaterMarkManager; this branch does not touch the adapter's highlight.
                        WaterMarkManager.selectWaterMark(id, true)
                    }
                }
            }
            // The 116 tile shows only its icon with the selected or unselected background, never
            // the edit button, name, tag number or user info.
            if (item.clientId.equals("116", ignoreCase = true)) {
                holder.binding.editLl.visibility = View.GONE
                // This comparison is case-sensitive, unlike the ignoreCase check above; a null
                // clientId never matches a non-null selection.
                if (item.clientId.equals(selectedClientId)) {
                    holder.binding.iconArea.setBackground(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.shape_color_fbca00
                        )
                    )
                    holder.binding.viewCover.visibility = View.VISIBLE
                } else {
                    holder.binding.iconArea.setBackground(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.shape_color_3c3c40
                        )
                    )
                    holder.binding.viewCover.visibility = View.GONE
                }
                holder.binding.wmName.text = ""
                holder.binding.itemTagNum.invisibleView()
                holder.binding.wmUserName.invisibleView()
                holder.binding.wmUserAvatar.invisibleView()
            } else {
                // Holders are recycled, so views hidden for the 116 tile must be shown again for
                // every other item.
                holder.binding.itemTagNum.showView()
                holder.binding.wmUserName.showView()
                holder.binding.wmUserAvatar.showView()
                if (item.clientId.equals(selectedClientId)) {
                    holder.binding.iconArea.setBackground(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.shape_color_fbca00
                        )
                    )
                    holder.binding.viewCover.visibility = View.VISIBLE
                    holder.binding.editLl.visibility = View.VISIBLE

                    // The edit button is visible and wired only on the selected tile; it logs an
                    // event, then opens the host's editor or starts EditMarkActivity.
                    holder.binding.editLl.setDebouncedClickListener {
                        ReporterUtil.reportEvent("shuiyin.bianji.CK")
                        if (context is EditPhotoListActivity) {
                            (context as EditPhotoListActivity).openNoSaveEditor()
                        } else {
                            context.startActivity(Intent(context, EditMarkActivity::class.java))
                        }
                    }
                } else {
                    holder.binding.iconArea.setBackground(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.shape_color_3c3c40
                        )
                    )
                    holder.binding.viewCover.visibility = View.GONE
                    holder.binding.editLl.visibility = View.GONE
                }
                holder.binding.wmName.text = item.watermarkName
                holder.binding.itemTagNum.text = "${item.showId}"
                // Glide loads the author's avatar with a circular crop into the same view, so a
                // recycled holder gets the current item's image.
                Glide.with(holder.binding.wmUserAvatar)
                    .load(item.userHeadUrl)
                    .transform(
                        CircleCrop()
                    ).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.binding.wmUserAvatar)
                holder.binding.wmUserName.text = item.userNickname
                // A null date clears the text so a recycled holder does not keep the previous
                // item's date.
                if (item.createDate == null) {
                    holder.binding.wmDate.text = ""
                } else {
                    // The pattern writes year, month and day joined by dots, using the default
                    // locale and time zone.
                    val format = SimpleDateFormat("yyyy.MM.dd")
                    val date: String = format.format(item.createDate)
                    holder.binding.wmDate.text = date
                }
            }
        }

    }

    class MarkViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * The binding is created once per holder on first use and reused on every rebind.
         */
        val binding: ItemListMarkBinding by lazy {
            ItemListMarkBinding.bind(itemView)
        }


        /**
         * Looks up a mipmap named after the client id; for id 12 the limited mode tries
         * "hw_module_12" and then "module_12", the normal mode only "module_12". getIdentifier
         * returns 0 when nothing matches, and then the xc_img placeholder is shown. A null context
         * leaves the image unchanged.
         */
        fun bindIcon(ctx: Context?, item: WaterMarkResponse) {
            ctx?.let {
                val res: Int = if (AppOnlineConfig.isWatermarkLimited) {
                    var temp = ctx.resources.getIdentifier("hw_module_" + item.clientId, "mipmap", ctx.packageName)
                    if (temp == 0) {
                        temp = ctx.resources.getIdentifier("module_" + item.clientId, "mipmap", ctx.packageName)
                    }
                    temp
                } else {
                    ctx.resources.getIdentifier("module_" + item.clientId, "mipmap", ctx.packageName)
                }
                if (res == 0) {
                    binding.ivMark.setImageResource(R.mipmap.xc_img)
                } else {
                    binding.ivMark.setImageResource(res)
                }
            }
        }
    }
}

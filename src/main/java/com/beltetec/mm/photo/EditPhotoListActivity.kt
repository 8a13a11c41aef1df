/*
 * Shows the photos named in the "path_list" extra as swipeable pages and lets the user change the
 * watermark, time, crop and lower-right code, then saves them all in one batch. It builds one
 * ImageEditItemHolder per path into holders, and every page, count and action reads that list,
 * mostly through the holder at the pager's current item. Watermark edits go through
 * WaterMarkState: a button stores the current model before opening an editor, and onResume
 * consumes the edited model and applies it to one holder or to all. Saving renders every holder
 * off the main thread, then returns to Main to report, maybe open the VIP page, and finish.
 */
package com.beltetec.mm.photo

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.gd.baselib.base.BaseActivity
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.config.UserManager
import com.beltetec.mm.databinding.ActivityEditPhotoListLayoutBinding
import com.beltetec.mm.page.EditPhotoActivity
import com.beltetec.mm.page.edit.EditMarkNoSaveActivity
import com.beltetec.mm.page.lowerright.EditLowerRightActivity
import com.beltetec.mm.page.user.AccountHelper
import com.beltetec.mm.page.user.PersonCenterActivity
import com.beltetec.mm.page.web.WebPayActivity
import com.beltetec.mm.pop.wms.MarkerMarketPop
import com.beltetec.mm.utils.ReporterUtil
import com.beltetec.mm.utils.AppUtil
import com.beltetec.mm.utils.invisibleView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.mm.watermark.model.MarkItemModel
import com.beltetec.mm.widget.VipPurchaseDialog
import com.beltetec.wms.pop.CenterConfirmPop
import com.beltetec.wms.qrmap.QRCodeManager
import com.beltetec.wms.utils.LiveDataBinder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class EditPhotoListActivity : BaseActivity(), CoroutineScope {
    /**
     * Receives the DateSelectActivity result, a JSON array of longs under "time_list", and applies
     * entry i to holder i. Entries past the holder count are skipped because getHolder returns
     * null there. A missing or empty string changes nothing and shows no toast.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.getStringExtra("time_list")?.takeIf { it.isNotEmpty() }?.also {
                // The token keeps the element type List<Long>, so Gson builds Long values instead
                // of its default number type.
                val list = GsonUtils.fromJson<List<Long>>(it, LongListTypeToken().type)
                for (index in list.indices) {
                    getHolder(index)?.updateOwnerTime(list[index])
                }
                ToastUtils.showLong("水印时间已更新，请浏览查看")
            } ?: return@registerForActivityResult
        }
    }

    /**
     * Backs the activity's own launch calls, such as the photoMark click, with a main-thread scope
     * that onDestroy cancels.
     */
    override val coroutineContext: CoroutineContext = MainScope().coroutineContext

    lateinit var binding: ActivityEditPhotoListLayoutBinding

    val adapter = PhotoEditAdapter()
    /**
     * Filled once in initData, in path order. A holder's index is also its pager position and its
     * adapter view type.
     */
    private val holders = arrayListOf<ImageEditItemHolder>()

    /**
     * getOrNull gives null for an index out of range instead of throwing.
     */
    fun getHolder(index: Int): ImageEditItemHolder? {
        return holders.getOrNull(index)
    }

    fun getHolderCount(): Int {
        return holders.size
    }

    fun getCurrentHolder(): ImageEditItemHolder? {
        return getHolder(binding.viewPager.currentItem)
    }

    fun getCurrentModuleId(): String? {
        return getCurrentHolder()?.waterMarkModel?.moduleId?.toString()
    }

    override fun bindingRoot(): View {
        binding = ActivityEditPhotoListLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        intent?.getStringArrayListExtra("path_list")?.also {
            if (it.isEmpty()) {
                this.finish()
                return
            }
            // A limit equal to the photo count keeps every page attached at once.
            binding.viewPager.offscreenPageLimit = it.size
            holders.clear()
            for (path in it) {
                holders += ImageEditItemHolder(
                    binding.viewPager,
                    this,
                ).also { holder ->
                    holder.loadImage(path)
                }
            }
            // The adapter is attached only after holders is filled, because getItemCount and
            // onCreateViewHolder read that list.
            binding.viewPager.adapter = adapter
            binding.title.text = "批量加水印(1/${holders.size})"
            // Only a batch of more than one photo can have its times edited.
            binding.photoTimeEdit.visibility = if (holders.size > 1) View.VISIBLE else View.GONE
        } ?: run {
            finish()
            return
        }

        CameraSettings.apply {
            // The swipe tip shows only for multi-photo batches, and only while the stored tips
            // version is outdated; resetting it stops the tip from repeating.
            if (isEditTipsOutdated() && holders.size > 1) {
                ToastUtils.showLong("左右滑动可查看其他图片")
                resetEditTipsVersion()
            }
        }

    }

    override fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.complete.setOnClickListener {
            showSaveOrShareDialog(EditPhotoActivity.saveType)
        }

        binding.photoEdit.setOnClickListener {
            WaterMarkState.instance.replaceWatermark(getCurrentHolder()?.waterMarkModel)
            startActivity(Intent(this.context, EditMarkNoSaveActivity::class.java))
        }

        binding.ucropIc.setOnClickListener {
            getCurrentHolder()?.cropImage()
        }

        binding.photoMark.setOnClickListener {
            // The button stays disabled until the coroutine completes, so repeated taps cannot
            // emit twice.
            it.isClickable = false
            launch {
                ReporterUtil.clickEditPhotoWaterMark()
                MarkerMarketPop.activeFlow.emit(0)
            }.invokeOnCompletion { _ -> it.isClickable = true }
        }

        binding.photoRotation.setOnClickListener {
            // Indexes holders directly, so unlike getCurrentHolder this throws if the current item
            // has no holder.
            holders[binding.viewPager.currentItem].refreshScale()
        }

        binding.photoTimeEdit.setOnClickListener {
            val intent = Intent(this, DateSelectActivity::class.java)
            intent.putExtra("item_count", getHolderCount())
            resultLauncher.launch(intent)
        }

        binding.photoRightBottom.setOnClickListener {
            WaterMarkState.instance.replaceWatermark(getCurrentHolder()?.waterMarkModel)
            ReporterUtil.clickEditPhotoLowerRight()
            val intent = Intent(this, EditLowerRightActivity::class.java).apply {
                putExtra("from_edit_photo", true)
            }
            // Request code 100321 is matched in onActivityResult, which hands the returned "code"
            // to the current holder.
            startActivityForResult(intent, 100321)
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.title.text = "批量加水印(${position.plus(1)}/${holders.size})"
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })
    }

    /**
     * Passes two callbacks to AppUtil.requireVipOrFreeCount. The first runs the batch save and the
     * second shows the purchase dialog. type picks the save or share mode for createMediaBitmap
     * and the payment source.
     */
    fun showSaveOrShareDialog(type: Int) {
        AppUtil.requireVipOrFreeCount({
            showHud(true)
            lifecycleScope.launch(Dispatchers.IO) {
                // Joins the ids returned by successful holders with "#". For example, ids 12 and
                // 34 give "12#34". Failed holders add nothing.
                val idSet = StringBuffer()
                var failCount = 0
                // 为了记录使用次数做的，获取herMorphId
                for (index in holders.indices) {
                    val holder = holders[index]
                    try {
                        val herMoudleId = holder.createMediaBitmap(
                            type
                        )
                        if (idSet.isNotEmpty()) {
                            idSet.append("#")
                        }
                        idSet.append(herMoudleId.toString())
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        // 单张失败时跳过
                        failCount++
                    }
                    // After each holder with an active item, the QR code is refreshed. A 100 ms
                    // pause follows unless that holder is the last.
                    if (holder.hasActiveItem()) {
                        // 更新二维码
                        QRCodeManager.refreshSync()
                        if (index < holders.size - 1) {
                            delay(100)
                        }
                    }
                }
                // The HUD, the report and finish() all touch the UI, so they go back to Main.
                // When every holder failed, nothing is reported and the screen stays open.
                withContext(Dispatchers.Main) {
                    showHud(false)
                    // With 3 photos and 1 failure, the toast reads 1 and the save still reports
                    // and finishes. With 3 failures, the block returns after the toast.
                    if (failCount > 0) {
                        ToastUtils.showLong("${failCount}张图片保存失败")
                        if (failCount == holders.size) {
                            return@withContext
                        }
                    }
                    if (idSet.isNotEmpty()) {
                        AccountHelper.reportTemplateUse(idSet.toString(), 2)
                    }
                    openCapacityVipPage(true)
                    finish()
                }
            }
        }, {
            lifecycleScope.launch {
                // Catches any exception thrown while building or showing the purchase dialog and
                // only prints it.
                try {
                    VipPurchaseDialog(this@EditPhotoListActivity) {
                        if (UserManager.isLogIn) {
                            // The payment page source follows the action that triggered the
                            // dialog: "xiangce.save" for saveType and "xiangce.share" otherwise.
                            val source = if (type == EditPhotoActivity.saveType) {
                                "xiangce.save"
                            } else {
                                "xiangce.share"
                            }
                            WebPayActivity.start(this@EditPhotoListActivity, source)
                        } else {
                            val intent = Intent(this@EditPhotoListActivity, PersonCenterActivity::class.java)
                            intent.putExtra("extra", "thirdLoginBuyVIP")
                            this@EditPhotoListActivity.startActivity(intent)
                        }
                    }.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100321) {
            if (resultCode == RESULT_OK) {
                val code = data?.getStringExtra("code")
                getCurrentHolder()?.setChangeCode(code)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MarkerMarketPop.apply {
            observeTrigger(this@EditPhotoListActivity)
            // Each scroll value from the market pop is passed, together with the root view height,
            // to the current page so it can adjust its padding.
            LiveDataBinder.observe(scrollYLiveData, this@EditPhotoListActivity) {
                getCurrentHolder()?.adjustPadding(it, binding.root.height)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
        // Clears the shared watermark state so the next editor session starts empty.
        WaterMarkState.instance.reset()
    }

    override fun onResume() {
        super.onResume()
        if (UserManager.isVip) {
            binding.ivVip.invisibleView()
        } else {
            binding.ivVip.showView()
        }
        // 配置加水印
        val isEditTime = WaterMarkState.instance.original
        val mode = WaterMarkState.instance.consumeWatermark()
        // A null mode means no edited watermark is waiting, so only the reset at the end runs.
        if (mode != null) {
            if (holders.size > 1) {
                lifecycleScope.launch {
                    val pop = CenterConfirmPop(
                        context, "切换水印", "本次修改的水印是否应用到全部图片上的水印？",
                        "只改当前",
                        "应用全部"
                    )

                    val confirm = pop.showWithResult()
                    // Any answer other than true, including a null from dismissing, applies the
                    // model to the current photo only.
                    if (confirm != true ) {
                        // 只单独作用当前标签位
                        var changeItem: MarkItemModel? = null
                        mode.items?.apply {
                            for (item in this) {
                                // Only the first item of type 9 with its switch on is spread to
                                // the other photos, through updateMarkItemValue. The rest of the
                                // model stays on the current photo.
                                if (item.type == 9 && item.isSwitch) {
                                    changeItem = item
                                    break
                                }
                            }
                        }
                        val target = getCurrentHolder()
                        target?.replaceModel(mode, isEditTime)
                        changeItem?.also { item ->
                            for (one in holders) {
                                if (target == one) continue
                                one.updateMarkItemValue(item)
                            }
                        }
                    } else {
                        // "应用全部" replaces the model on every holder, the current one included.
                        for (holder in holders) {
                            holder.replaceModel(mode, isEditTime)
                        }
                    }
                }
            } else {
                getCurrentHolder()?.replaceModel(mode, isEditTime)
                // The single-photo path returns before the reset below. The multi-photo path
                // reaches the reset right after launching the dialog, and the coroutine keeps mode
                // in a local.
                return
            }
        }
        WaterMarkState.instance.reset()
    }

    /**
     * Each position gets its own view type equal to the position. onCreateViewHolder therefore
     * returns the prebuilt holder for that page, and binding has nothing left to fill.
     */
    inner class PhotoEditAdapter : RecyclerView.Adapter<ImageEditItemHolder>() {
        override fun onBindViewHolder(holder: ImageEditItemHolder, position: Int) {
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageEditItemHolder {
            return holders[viewType]
        }

        override fun getItemCount(): Int {
            return holders.size
        }

        override fun getItemViewType(position: Int): Int {
            return position
        }
    }

    /**
     * Returns the live list, so changes made by callers affect the pager.
     */
    fun getPhotoAdapterHolders(): ArrayList<ImageEditItemHolder> {
        return holders
    }

    fun openNoSaveEditor() {
        WaterMarkState.instance.replaceWatermark(getCurrentHolder()?.waterMarkModel)
        startActivity(Intent(context, EditMarkNoSaveActivity::class.java))
    }
    /**
     * Ignores a null or empty id. The model is built from the current holder's model and goes only
     * to the current photo when there is one photo or isOnly is true. Otherwise every holder gets
     * the same model.
     */
    fun applyWaterMark(waterMarkId: String?, isOnly: Boolean) {
        if (waterMarkId.isNullOrEmpty()) {
            return
        }
        val model = WaterMarkManager.buildModel(waterMarkId, true, getCurrentHolder()?.waterMarkModel)
        if (holders.size <= 1 || isOnly) {
            getCurrentHolder()?.replaceModel(model)
        } else {
            for (item in holders) {
                item.replaceModel(model)
            }
        }
    }

    /**
     * After a save: a user who is not VIP and has used up the free saves is shown the VIP page
     * (the page the purchase dialog opens).
     */
    private fun openCapacityVipPage(afterSave: Boolean) {
        // Opens the page only after a save, for a user who is not VIP and whose free count is
        // exactly 0.
        if (!afterSave || UserManager.isVip || CameraSettings.freeCount != 0) return
        WebPayActivity.start(this, "xiangce.save")
    }
}

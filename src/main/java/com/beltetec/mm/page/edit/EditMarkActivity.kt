/*
 * Edits a deep copy of the current watermark held in modelLiveData. The list shows the copy's
 * items, and a tap opens the editor chosen by the item's type, which writes into the item object
 * itself. Any change re-emits the same model, so the observer resets the adapter and reapplies it
 * to trendsHelper. Complete hands the copy to syncWaterMark and finishes; close finishes without
 * it, so the edits are dropped. EditUtil lives from initData to onDestroy, and trendsHelper runs
 * between onStart and onStop.
 */
package com.beltetec.mm.page.edit

import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.beltetec.mm.config.UserManager
import com.beltetec.mm.databinding.ActivityEditBinding
import com.beltetec.mm.page.edit.common.AzimuthEditPop
import com.beltetec.mm.page.edit.common.EditAlphaPop
import com.beltetec.mm.page.edit.common.EditBackgroundPop
import com.beltetec.mm.page.edit.common.EditBianHaoPop
import com.beltetec.mm.page.edit.common.EditColorPop
import com.beltetec.mm.page.edit.common.EditCustomAddPop
import com.beltetec.mm.page.edit.common.EditImprintPop
import com.beltetec.mm.page.edit.common.EditInputPop
import com.beltetec.mm.page.edit.common.EditQrCodeStylePop
import com.beltetec.mm.page.edit.common.EditRemarkPop
import com.beltetec.mm.page.edit.common.EditTimeStylePop
import com.beltetec.mm.page.edit.common.EditWeatherPop
import com.beltetec.mm.page.edit.common.EditWeatherWithIconPop
import com.beltetec.mm.page.edit.common.HaibaEditPop
import com.beltetec.mm.page.edit.common.SoundEditPop
import com.beltetec.mm.page.edit.common.SpeedEditPop
import com.beltetec.mm.page.edit.user.UserCardActivity
import com.beltetec.mm.page.map.PhotoLineChooser
import com.beltetec.mm.utils.PopupHelper
import com.beltetec.mm.utils.WatermarkManager
import com.beltetec.mm.utils.setDebouncedClickListener
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.mm.watermark.model.MarkItemModel
import com.beltetec.mm.watermark.model.MarkItemType
import com.beltetec.mm.watermark.model.WaterMarkModel
import com.beltetec.wms.fields.address.AddressChooser
import com.beltetec.wms.fields.brand.views.EditBrandStyle
import com.beltetec.wms.fields.latlng.EditLatLngPopup
import com.beltetec.wms.fields.plate.PlatEditPop
import com.beltetec.wms.fields.tag.TagEditPop
import com.beltetec.wms.paint.PaintActivity
import com.gd.baselib.base.BaseActivity
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 编辑水印：改当前水印的一份副本（条目开关、各条目的编辑弹窗、自定义项、样式），完成时保存，关闭则放弃。
 * Subclasses change where the edit goes (syncWaterMark) and what is edited (copyCurrentModel).
 */
open class EditMarkActivity : BaseActivity() {

    private val binding by lazy { ActivityEditBinding.inflate(layoutInflater) }

    // 正在编辑的水印
    private val modelLiveData = MutableLiveData<WaterMarkModel>()

    private val trendsHelper by lazy(ViewModelInitializer)

    private val adapter by lazy { ItemAdapter(ItemCheckedChangeHandler(this), ItemSelectHandler(this)) }

    // Registered at construction: PaintActivity's launcher must exist before STARTED.
    private val paintRequest = PaintActivity.Request(this)

    // 本次编辑改了时间（批量编辑时，照片按编辑后的时间重绘）
    private var timeEdited = false

    override fun bindingRoot(): View = binding.root

    override fun initView() {
        binding.itemRl.layoutManager = LinearLayoutManager(this)
        binding.itemRl.adapter = adapter
        // Launched in lifecycleScope, so an editor still being awaited is cancelled when the
        // activity is destroyed.
        adapter.setOnItemClickListener { _, _, position ->
            lifecycleScope.launch { ItemPositionCheckCoroutine(this@EditMarkActivity, position).invoke() }
        }
        binding.ivClose.setDebouncedClickListener { finish() }
        binding.btComplete.setDebouncedClickListener { complete() }
        binding.ivQuestion.setDebouncedClickListener(block = CustomerServiceClickListener())
        binding.subContainer.setDebouncedClickListener(block = AddItemClickListener(this))
        binding.btCollect.setDebouncedClickListener {
            // Disabled before launching so repeated taps cannot start a second collect.
            // invokeOnCompletion hands the view to its action when the job ends, whether it
            // finished, failed or was cancelled.
            it.isClickable = false
            lifecycleScope.launch {
                CollectWatermarkCoroutine(this@EditMarkActivity).execute()
                // 收藏后回到水印列表的“收藏”页
                if (UserManager.isLogIn) FinishAfterMarketCoroutine(this@EditMarkActivity).execute()
            }.invokeOnCompletion(ClickableResetActionA(it))
        }
        binding.tvSize.setDebouncedClickListener {
            it.isClickable = false
            lifecycleScope.launch { LoadStyleCoroutine(this@EditMarkActivity).execute() }
                .invokeOnCompletion(ClickableResetActionB(it))
        }
        // Only the row at the index reported by trendsHelper is redrawn, not the whole list.
        trendsHelper.changeListener = { _, index -> adapter.notifyItemChanged(index) }
    }

    override fun initData() {
        EditUtil.init()
        // Registered before the first value is set. Later refreshes set the same object again, and
        // each time this rebuilds the list and reapplies the model to trendsHelper.
        modelLiveData.observe(this) { model ->
            adapter.waterMarkModel = model
            adapter.setList(listItems(model))
            trendsHelper.applyModel(model)
        }
        val model = copyCurrentModel()
        // With no current watermark to copy, the activity closes before any model is set.
        if (model == null) {
            finish()
            return
        }
        modelLiveData.value = model
    }

    override fun onStart() {
        super.onStart()
        trendsHelper.onStart()
    }

    override fun onStop() {
        super.onStop()
        trendsHelper.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        EditUtil.dispose()
    }

    /** 列表里的条目：样式条目在样式面板里改；水印验证条目(9)只在可编辑时列出（与 TrendsHelper 的序号一致） */
    private fun listItems(model: WaterMarkModel?): List<MarkItemModel> = model?.items.orEmpty()
        .filter { !MarkItemType.isStyleItem(it.type) }
        .filter { WatermarkManager.instance.isWaterEdit() || it.type != 9 }
        .toMutableList()

    /** 编辑的副本：当前水印的深拷贝 */
    open fun copyCurrentModel(): WaterMarkModel? = WaterMarkManager.currentModel?.deepCopy()

    /**
     * getModelLiveData and markData return the same LiveData, and currentMark and
     * getWaterMarkModel both return its current value.
     */
    fun getModelLiveData(): MutableLiveData<WaterMarkModel> = modelLiveData

    fun markData(): MutableLiveData<WaterMarkModel> = modelLiveData

    fun currentMark(): WaterMarkModel? = modelLiveData.value

    fun getWaterMarkModel(): WaterMarkModel? = modelLiveData.value

    /**
     * Set by the time branch of handleItemClick whenever the time editor closes, whether or not it
     * changed anything.
     */
    fun getApplyOption(): Boolean = timeEdited

    /** 完成：编辑结果交给 syncWaterMark，回到打开编辑的页面 */
    private fun complete() {
        val model = currentMark() ?: return
        syncWaterMark(model)
        finish()
    }

    /** 保存为当前水印 */
    open fun syncWaterMark(mode: WaterMarkModel) {
        WaterMarkManager.saveWaterMark(mode)
        // Selection uses collectId when the copy has one, otherwise moduleId as a string.
        WaterMarkManager.selectWaterMark(mode.collectId ?: mode.moduleId.toString(), false)
    }

    fun onItemCheckedChanged(checked: Boolean, position: Int) {
        // The adapter's list holds the same item objects as the model, so setting the switch
        // changes the model, and refresh re-emits it.
        val item = adapter.getItemOrNull(position) ?: return
        item.isSwitch = checked
        refresh()
    }

    /** 删除条目（允许删除的模板，自定义项） */
    fun onItemSelected(item: MarkItemModel) {
        // Removes the item from the model's own items rather than from the adapter's filtered
        // list; refresh then rebuilds the adapter list without it.
        currentMark()?.items?.remove(item)
        refresh()
    }

    /** 点击前的拦截：列表外的位置不打开编辑 */
    fun interceptItemClick(position: Int, updateSwitch: Boolean = false): Boolean =
        adapter.getItemOrNull(position) == null

    /** 按条目类型打开它的编辑弹窗；改过则（updateSwitch 时）打开开关并刷新 */
    suspend fun handleItemClick(position: Int, updateSwitch: Boolean = false) {
        val model = currentMark() ?: return
        val item = adapter.getItemOrNull(position) ?: return
        // changed decides whether to refresh below. Popup editors report through awaitPop, and
        // result editors count as changed when they return non-null, after their result is written
        // into the item.
        val changed = when (item.type) {
            1 -> awaitPop(EditBackgroundPop(this, item))
            2 -> awaitPop(EditTimeStylePop(this, item, model.moduleId)).also { timeEdited = true }
            // 地点：地址选择页交回的地址写进条目（空则跟随定位）
            3 -> AddressChooser(this, item.value?.toString().orEmpty()).showWithResult()?.also { item.value = it } != null
            // 地图点(12)：预览的地图图片打开它的选择页（QrCodeMapStore），这里不打开编辑
            12 -> false
            // The brand editor's result is stored as its JSON string.
            4 -> EditBrandStyle(this, item.brandValue).showWithResult()?.also { item.value = it.toJson() } != null
            5 -> awaitPop(EditBianHaoPop(item, this))
            6 -> editLatLng(item)
            7 -> awaitPop(EditWeatherPop(item, model.moduleId, this))
            9 -> awaitPop(EditImprintPop(item, this))
            10 -> awaitPop(EditWeatherWithIconPop(item, this))
            11 -> awaitPop(EditCustomAddPop(item, CustomAddItemCallback(this), this, model))
            // Each editor gets a lambda that calls refresh, usable while the popup is still open.
            13 -> awaitPop(EditAlphaPop(item, this) { refresh() })
            14 -> awaitPop(EditColorPop(item, this) { refresh() })
            // Only an explicit true from the remark editor counts; false or null means no refresh.
            18, 33 -> EditRemarkPop(this, item).showWithResult() == true
            20 -> PlatEditPop(this, item).showWithResult()?.also { item.value = it } != null
            // The tag editor's result is not checked, so this branch always counts as changed.
            21 -> {
                TagEditPop(this, item).showWithResult()
                true
            }
            22 -> awaitPop(EditQrCodeStylePop(this, item))
            // A null result from the paint request leaves the item's value untouched and counts as
            // no change.
            23 -> paintRequest.request()?.also { item.value = it } != null
            // 拍照路线：路线页交回的路线存进条目（MainActivity 在预览上画出它）
            24 -> PhotoLineChooser(this, item.photoLineValue).showWithResult()?.also { item.setObjectValue(it) } != null
            // Opens the user card screen and returns false, so nothing refreshes here.
            25 -> {
                startActivity(Intent(this, UserCardActivity::class.java))
                false
            }
            30 -> pickImage(item)
            else -> when {
                item.isHaiba -> awaitPop(HaibaEditPop(item, this, model))
                item.isSpeed -> awaitPop(SpeedEditPop(item, this, model))
                item.isAzimuth -> awaitPop(AzimuthEditPop(item, this, model))
                item.key == "分贝" -> awaitPop(SoundEditPop(item, this, model))
                else -> awaitPop(EditInputPop(item, this))
            }
        }
        if (changed) {
            // An edit switches the item on only for updateSwitch callers, and only if the item's
            // switch is not disabled.
            if (updateSwitch && !item.disableSwitch) item.isSwitch = true
            refresh()
        }
    }

    /** 条目改了：重新发出编辑中的水印（列表和预览跟着变） */
    private fun refresh() {
        // Sets the same object again. LiveData notifies on every setValue, so the observer runs
        // even though the reference is unchanged.
        currentMark()?.let { modelLiveData.value = it }
    }

    /** Shows a popup that writes into the item itself and waits until it is dismissed. */
    private suspend fun awaitPop(pop: BasePopupView): Boolean = suspendCancellableCoroutine {
        // Suspends until the listener resumes the continuation; handleItemClick uses the resumed
        // value as its changed flag.
        PopupHelper.showPopupWithListener(pop, PopupResumeTrueA(it))
    }

    private suspend fun editLatLng(item: MarkItemModel): Boolean {
        // The popup receives a copy of the saved coordinate list, so it cannot change
        // item.jwdValue directly. A null result returns false and leaves the item untouched.
        val result = EditLatLngPopup(
            this, item.jwdFormat, item.getFeatureValue("highlight") as? Boolean, true, item.useCustomJwd,
            item.isUserSet == true, item.jwdTrendsTime, item.jwdTrendsCount, item.isTrends,
            item.jwdValue.orEmpty().toMutableList()
        ).showWithResult() ?: return false
        item.jwdFormat = result.format
        item.useCustomJwd = result.isCustom
        result.highLight?.let { item.setFeatureValue("highlight", it) }
        item.jwdTrendsTime = result.trendsTime
        item.jwdTrendsCount = result.trendsCount
        item.isTrends = result.trends
        // Format, highlight and trend settings are written for any result. The coordinates are
        // replaced with [lat, lng, all] and marked user-set only when the result says they
        // changed.
        if (!result.unchanged) {
            item.value = mutableListOf(result.lat, result.lng, result.all)
            item.isUserSet = true
        }
        // Any non-null result counts as changed, so even a format-only edit refreshes.
        return true
    }

    /** 图片条目：选一张图，复制进应用目录作为条目的值 */
    private suspend fun pickImage(item: MarkItemModel): Boolean {
        // A null path returns false before the item is touched.
        val path = suspendCancellableCoroutine<String?> {
            app.picture.PictureSelectorHelper.getInstance().openAllMediaWithCompress(this, MediaResultCallback(it))
        } ?: return false
        // Counts as changed only when SaveSelectedImage reports success.
        return SaveSelectedImage(path, item).invoke().isSuccess
    }
}

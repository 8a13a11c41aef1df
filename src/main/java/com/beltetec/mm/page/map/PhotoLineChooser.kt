/*
 * Lets the user edit a photo route (start time, count, distance, auto-location and an ordered list
 * of map points) in a full-screen popup and returns the result on save. The popup works on a copy
 * of the given model, which is handed to `photoView`; that view owns the point list, the selected
 * index and the final `editMode` model. `addressTab` holds one tab per point, and `rebuildTabs`
 * keeps it in step after every add, remove, point change or refresh callback. Text watchers on
 * count and distance clamp input and write it back into the model. `photoView` host lifecycle
 * calls are tied to `onCreate`/`onDestroy`.
 */
package com.beltetec.mm.page.map

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.beltetec.mm.databinding.ActivityPhotoLineMapBinding
import com.beltetec.mm.databinding.ActivityPhotoLineMapTabItemBinding
import com.beltetec.mm.page.edit.time.TimePickerPopup
import com.beltetec.mm.utils.PopupHelper
import com.beltetec.mm.utils.setDebouncedClickListener
import com.beltetec.mm.watermark.model.PhotoLineModel
import com.beltetec.wms.core.VBFullScreenPop
import com.beltetec.wms.pop.CenterConfirmPop
import java.util.Calendar
import kotlinx.coroutines.launch
import timepicker.OnTimePickListener

class PhotoLineChooser(
    val ctx: Context,
    photoLine: PhotoLineModel? = null
) : VBFullScreenPop<ActivityPhotoLineMapBinding, PhotoLineModel>(ctx, ActivityPhotoLineMapBinding::inflate) {

    /**
     * Top-level fields edited here (count, distance, startTime, autoLocation) are set on this
     * copy, not on the caller's object; a fresh model is used when none is passed.
     */
    val editLineModel: PhotoLineModel
    
    init {
        editLineModel = photoLine?.copy() ?: PhotoLineModel()
    }
    
    override fun onCreate() {
        super.onCreate()
        viewBinding.photoView.setLineModel(editLineModel)
        initView()
    }

    // 截取到小数点后1位，解析失败返回0
    private fun parseDistance(text: String): Double {
        // Truncates toward zero rather than rounding, e.g. "12.37" gives 123.7, then 123, then
        // 12.3; an unparsable string gives 0.0.
        return runCatching { text.toDouble() }.getOrElse { 0.0 }.let { d ->
            ((d * 10).toInt() / 10.0)
        }
    }

    // 绑定第position个地址Tab，不存在时新建
    private fun bindTab(position: Int) {
        // Creating a view only when position equals childCount keeps tab order equal to point
        // order; `rebuildTabs` calls this with ascending positions, so that holds.
        if (position >= viewBinding.addressTab.childCount) {
            // 新建
            val itemHolder = TabItemHolder(viewBinding.addressTab)
            itemHolder.binding.root.tag = itemHolder
            itemHolder.bind(position)
            viewBinding.addressTab.addView(itemHolder.binding.root)
        } else {
            // 复用
            val itemHolder = viewBinding.addressTab.getChildAt(position).tag as TabItemHolder
            itemHolder.bind(position)
        }
    }


    private fun initView() {
        viewBinding.run {
            switchAuto.isChecked = editLineModel.autoLocation
            count.setText(editLineModel.count.toString())
            distance.setText(editLineModel.distance)
            // When `startTime` is null, the current time is only displayed and is not written to
            // the model.
            time.setText(android.text.format.DateFormat.format("HH:mm", editLineModel.startTime ?: System.currentTimeMillis()).toString())
            
            // 时间选择器
            time.setDebouncedClickListener {
                val timePickerPopup = TimePickerPopup(context)
                val currentTime = Calendar.getInstance()
                currentTime.timeInMillis = editLineModel.startTime ?: System.currentTimeMillis()
                timePickerPopup.setDefaultTime(currentTime)
                timePickerPopup.listener = object : OnTimePickListener {
                    override fun onTimeSelected(selectedTime: Calendar) {
                        editLineModel.startTime = selectedTime.timeInMillis
                        time.setText(android.text.format.DateFormat.format("HH:mm", selectedTime.timeInMillis))
                        // Only the picked time is stored; cancelling leaves `startTime` and the
                        // label untouched.
                        photoView.refreshTime()
                    }
                    override fun onTimeCancelled(cancelTime: Calendar) {

                    }
                }
                PopupHelper.showPopup(timePickerPopup)
            }
            

            // 注册刷新回调
            photoView.setRefreshCallBack {
                // Lets `photoView` ask for the tab strip to be rebuilt when its own point list
                // changes.
                rebuildTabs()
            }

            // 注册更新点位
            photoView.setUpdatePoint {
                lifecycleScope.launch {
                    // A null result (the picker closed without a choice) leaves the point
                    // unchanged.
                    val newPos = AddressSelectChooser(ctx).showWithResult() ?: return@launch
                    photoView.changePoint(newPos)
                    rebuildTabs()
                }
            }
            
            ivBack.setOnClickListener {
                lifecycleScope.launch {
                    val b = CenterConfirmPop(context, "", "数据未保存，确定退出吗？", "取消", "退出")
                    val select = b.showWithResult()
                    // Both a dismissed dialog (null) and "取消" (false) keep the popup open; "退出"
                    // closes it without a result.
                    if (select == null || select == false) return@launch
                    dismiss()
                }
            }

            add.setOnClickListener {
                showAdd()
                // `showAdd` only launches a coroutine, so this rebuild runs before the new point
                // exists; the tab for the new point is built inside `showAdd` once the address
                // returns.
                rebuildTabs()
            }

            delete.setOnClickListener {
                // At least one point must remain, so deletion is refused at a count of one.
                if (photoView.pointCount() <= 1) {
                    Toast.makeText(ctx, "当前只有一个地点，不可删除！", Toast.LENGTH_LONG).show()
                    return@setOnClickListener
                }
                lifecycleScope.launch {
                    val b = CenterConfirmPop(context, "删除地点", "删除当前地点后，下一序号地点将替代该地点", "取消", "删除")
                    val select = b.showWithResult()
                    if (select == null || select == false) return@launch
                    photoView.removePoint(photoView.selectItem)
                    rebuildTabs()
                }
            }

            reset.setOnClickListener {
                lifecycleScope.launch {
                    val b = CenterConfirmPop(context, "数据重置", "数据重置后，会以当前定位为起点，其他数据全部重置", "取消", "重置")
                    val select = b.showWithResult()
                    if (select == null || select == false) return@launch
                    editLineModel.reset()
                    // The point list is reset by passing the reset model to the view again, and
                    // then each field is refilled. These `setText` calls fire the text watchers
                    // below, which write the values back through their own validation.
                    photoView.setLineModel(editLineModel)
                    switchAuto.isChecked = editLineModel.autoLocation
                    count.setText(editLineModel.count.toString())
                    distance.setText(editLineModel.distance)
                    time.setText(android.text.format.DateFormat.format("HH:mm", editLineModel.startTime ?: System.currentTimeMillis()).toString())
                }
            }

            count.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // A null Editable is read as "0"; empty or non-numeric text fails `toInt` and
                    // gives null.
                    val value = runCatching { (s?.toString() ?: "0").toInt() }.getOrNull()
                    if (value == null || value < 0 || value > 999) {
                        ToastUtils.showShort("输入范围0~999")
                    }
                    // Rewrites happen only when the text differs, so the re-entrant watcher call
                    // stops. For "1200", a toast appears and the text becomes "999"; the next pass
                    // sees 999 with equal text and stops. "007" becomes "7".
                    if (value != null && value >= 0){
                        if (value > 999) {
                            viewBinding.count.setText("999")
                            viewBinding.count.setSelection(viewBinding.count.text.length)
                        } else {
                            if (value.toString() != viewBinding.count.text.toString()) {
                                viewBinding.count.setText(value.toString())
                                viewBinding.count.setSelection(viewBinding.count.text.length)
                            }
                        }
                    } else {
                        viewBinding.count.setText("0")
                        viewBinding.count.setSelection(viewBinding.count.text.length)
                    }

                    // The model is updated from the final text, not from `value`, so the clamped
                    // number is what gets stored.
                    val valueInt = runCatching { viewBinding.count.text.toString().toInt() }.getOrDefault(0)
                    editLineModel.count = valueInt
                    photoView.refreshLine()
                }
            })
            
            distance.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    val str = s.toString()
                    // 以小数点结尾时只保存去掉小数点的值，不做校验
                    if (str.endsWith(".")) {
                        editLineModel.distance = str.substring(0, str.length - 1)
                        photoView.refreshLine()
                        return
                    }
                    // ".5" becomes "0.5" so that it parses and displays with a leading zero.
                    val raw = if (str.startsWith(".")) "0$str" else str
                    val value = runCatching { parseDistance(raw) }.getOrNull()
                    // `parseDistance` turns failures into 0.0, so empty text shows no toast here
                    // but is still rewritten to "0" below.
                    if (value == null || value < 0 || value > 999) {
                        ToastUtils.showShort("输入范围0~999")
                    }
                    // Input with a dot keeps one truncated decimal ("3.14" becomes "3.1"), while
                    // input without one is shown as an integer ("25" stays "25").
                    val out = if (raw.contains(".")) value.toString() else value?.toInt().toString()
                    if (value != null && value >= 0) {
                        if (value > 999) {
                            viewBinding.distance.setText("999")
                            viewBinding.distance.setSelection(viewBinding.distance.text.length)
                        } else {
                            if (out != viewBinding.distance.text.toString()) {
                                viewBinding.distance.setText(out)
                                viewBinding.distance.setSelection(viewBinding.distance.text.length)
                            }
                        }
                    } else {
                        // Negative input such as "-5" parses to -5.0 and is replaced by "0".
                        viewBinding.distance.setText("0")
                        viewBinding.distance.setSelection(viewBinding.distance.text.length)
                    }
                    editLineModel.distance = viewBinding.distance.text.toString()
                    photoView.refreshLine()
                }
            })

            // 保存按钮
            save.setOnClickListener {
                val res = photoView.editMode
                // A non-null result with no points blocks saving. A null `editMode` skips this
                // check and is passed on as is.
                if (res != null && res.items.isNullOrEmpty()) {
                    ToastUtils.showLong("没有拍照路线点,请重新选择")
                    return@setOnClickListener
                }
                res?.autoLocation = switchAuto.isChecked
                finishWithResult(res)
            }
            // The map view is driven through host lifecycle calls; it is bound to the model and
            // tabs are built only after every listener above is registered.
            photoView.onHostCreate()
            photoView.onHostResume()
            photoView.setLineModel(editLineModel)
            rebuildTabs()
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with `onHostCreate` in `initView` so the map view is released with the popup.
        viewBinding.photoView.onHostDestroy()
    }

    inner class TabItemHolder(parent: ViewGroup) {
        /**
         * Although lazy, this is inflated during construction because `init` reads it. It is
         * created with no parent; `bindTab` adds it to `addressTab`.
         */
        val binding: ActivityPhotoLineMapTabItemBinding by lazy {
            ActivityPhotoLineMapTabItemBinding.inflate(LayoutInflater.from(parent.context))
        }
        var index = 0

        init {
            binding.itemText.setOnClickListener {
                // Uses the mutable `index`, so after rebinding, a reused tab selects its current
                // position, not the one it was created with.
                viewBinding.photoView.selectPoint(index)
                updateTabSelection()
            }
        }
        fun bind(index: Int) {
            this.index = index
            // The first point is labelled "起" and later points are labelled with their index.
            binding.itemText.text = if (index == 0) "起" else index.toString()
            binding.root.isSelected = index == viewBinding.photoView.selectItem
        }
    }

    private fun updateTabSelection() {
        for (i in 0 until viewBinding.addressTab.childCount) {
            val itemView = viewBinding.addressTab.getChildAt(i)
            // This assumes child i is the tab for point i, which `rebuildTabs` keeps true.
            itemView.isSelected = (i == viewBinding.photoView.selectItem)
        }
    }

    private fun rebuildTabs() {
        val points = viewBinding.photoView.pointCount()
        for (i in 0 until points) {
            bindTab(i)
        }
        viewBinding.addressCount.text = points.toString()
        // Extra tabs are removed from the end. For example, with 5 tabs and 3 points, tabs 0–2 are
        // rebound and the tabs at 4 and then 3 are removed.
        while (viewBinding.addressTab.childCount > points) {
            viewBinding.addressTab.removeViewAt(viewBinding.addressTab.childCount - 1)
        }
    }

    private fun showAdd() {
        lifecycleScope.launch {
            val latlng = AddressSelectChooser(ctx).showWithResult() ?: return@launch
            // A cancelled address choice returns early and adds nothing.
            viewBinding.photoView.addPoint(latlng)
            rebuildTabs()
        }
    }
}

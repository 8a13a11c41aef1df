/*
 * Fills a watermark view binding from the current watermark model and keeps its clock text
 * updated. bindData writes the time, the date, the weekday or weather line, a colour block, the
 * location, a remark, the leftover items and an imprint, then calls startLoop. refreshDate later
 * rewrites only the time and date, using the dateFormat that bindData stored, so bindData must run
 * first for a custom format to take effect. The inner adapter draws the leftover items and formats
 * longitude and latitude through jwdItem. rebindJwd only redraws those rows.
 */
package com.beltetec.mm.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.beltetec.mm.R
import com.beltetec.mm.databinding.MarkView111Binding
import com.beltetec.mm.page.CameraManager
import com.beltetec.mm.page.edit.common.parseColor
import com.beltetec.mm.page.edit.common.applyItalicSpans
import com.beltetec.mm.page.video.edit.EditVideoActivity
import com.beltetec.mm.utils.AppUtil
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.GlobalData
import com.beltetec.mm.watermark.base.BaseMarkView
import com.beltetec.mm.watermark.model.MarkItemModel
import java.util.Date

class MarkView111 : BaseMarkView<MarkView111Binding>() {

    /**
     * Shared by bindData and refreshDate; it holds the default until bindData finds a type-2 item.
     */
    var dateFormat = "yyyy-MM-dd"

    /**
     * Lazy, so one adapter instance is reused across every bindData call, and each call reattaches
     * it to rcvAddItems.
     */
    private val itemAdapter: MarkView15ItemAdapter by lazy { MarkView15ItemAdapter() }
    override fun initView() {

    }

    /*
     * 按 front_text_space 生成前置空格
     * */
    private fun getSpaceString(model: MarkItemModel): String {
        return " ".repeat(getTextSpace(model))
    }

    /**
     * A missing, empty or non-integer front_text_space gives 1, and the result is clamped to 1..9,
     * so "12" gives 9 spaces and "0" gives 1.
     */
    private fun getTextSpace(model: MarkItemModel): Int {
        val spaceStr = model.extra?.optString("front_text_space")
        val count = if (spaceStr.isNullOrEmpty()) 1 else runCatching { spaceStr.toInt() }.getOrDefault(1)
        return count.coerceIn(1,9)
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun bindData(context: Context) {
        // If either the model or the binding is null, this whole block is skipped; the imprint
        // section below still runs, using safe calls.
        mWaterMarkModel?.let { model ->
            mBinding?.let { vb ->

                vb.rcvAddItems.adapter = itemAdapter

                vb.aivBottomLine.hideView()

                // A null ownerTime falls back to GlobalData.myMarkTimeStamp.
                val ownerTime = model.ownerTime ?: GlobalData.myMarkTimeStamp
                val ownerDate = Date(ownerTime)

                vb.timeText.text = DateFormat.format("HH:mm", ownerDate)
                vb.timeTextBottom.text = DateFormat.format("HH:mm", ownerDate)
                // Before layout the view's width is 0, so the gradient is built on the next
                // pre-draw, when it can span the measured width; the listener removes itself after
                // firing once.
                OneShotPreDrawListener.add(vb.timeText) {
                    vb.timeText.paint?.shader =
                        LinearGradient(
                            0f,
                            0f,
                            vb.timeText.width.toFloat(),
                            0f,
                            intArrayOf(
                                Color.parseColor("#bf52bafc"),
                                Color.parseColor("#bffed8ff"),
                                Color.parseColor("#bfffc2e7"),
                                Color.parseColor("#bf5dfbe0"),
                                Color.parseColor("#bf72bbff")
                            ),
                            floatArrayOf(0f, 0.3f, 0.54f, 0.88f, 1f),
                            Shader.TileMode.CLAMP
                        )
                }

                // Takes the first type-2 entry in items, visible or not; a null or empty format
                // falls back to the default.
                dateFormat =
                    model.items?.firstOrNull { it.type == 2 }?.dateFormat.takeIf { !it.isNullOrEmpty() } ?: "yyyy-MM-dd"
                vb.ymdHmText.text = DateFormat.format(dateFormat, ownerDate)

                // 天气处理
                val weekModel = model.findVisibleItemWithType(7)

                // When the weather is flagged as high, a separate group shows the bad-weather
                // title and icon, and every ℃ in the content becomes °C.
                if (weekModel != null && weekModel.isWeatherHigh()) {
                    vb.weekWeatherTextHighGroup.showView()
                    vb.weekWeatherText.text = "${AppUtil.getShortWeekday(ownerDate)} ${weekModel.extra?.optString("title") ?: ""}"
                    vb.weekWeatherTextHigh.text = "${weekModel.badWeatherTitle} ${weekModel.extra?.optString("content")?.replace("℃", "°C") ?: ""}"
                    vb.weekWeatherTextHighIcon.setBackgroundResource(weekModel.badWeatherIcon)
                } else {
                    vb.weekWeatherTextHighGroup.hideView()
                    val week = AppUtil.getShortWeekday(ownerDate)
                    // The value's last space-separated token is dropped and at most two are kept.
                    // "Sunny 25°C" gives "Sunny", and "a b c d" gives "a b". A single token leaves
                    // nothing after the leading spaces.
                    vb.weekWeatherText.text = if (weekModel == null) week else {
                        val value = weekModel.value?.toString()?.replace("℃", "°C")
                        if (value.isNullOrEmpty()) {
                            week
                        } else week + getSpaceString(weekModel) + value.split(" ").subList(0, (value.split(" ").size - 1).coerceAtMost(2)).joinToString(" ")
                    }
                }

                // 类型 16：色块颜色
                model.items?.firstOrNull { it.type == 16 }?.let { singleModel ->
                    runCatching { Color.parseColor(singleModel.value as String) }.getOrNull()
                        ?.let {
                            // Reached only when the value casts to String and Color.parseColor
                            // accepts it; otherwise runCatching yields null and the block keeps
                            // its previous background.
                            vb.blockImg?.setBackgroundColor(it)
                        }
                }

                // 位置
                val modelWithLocation = model.findVisibleItemWithType(3)
                lightWithModel(vb.locationText, modelWithLocation)
                // A hidden or missing location item shows the failure label instead.
                vb.locationText.text = modelWithLocation?.value?.toString()?.takeIf { it.isNotEmpty() } ?: "位置获取失败"

                // 备注
                val remarkModel = model.findVisibleItemWithType(33)
                // The remark is shown only for a visible type-33 item whose isSwitch is true.
                if (remarkModel != null && remarkModel.isSwitch) {
                    vb.remarkGroup?.showView()
                    // With no highlightColor, this default background is used.
                    val bgColor = remarkModel.highlightColor?.toString() ?: "#A6F50E04"
                    // 如果是白底 # A6ffffff 字体为黑色 # 000000
                    if (bgColor.equals("#A6ffffff", true)) {
                        vb.remarkText?.setTextColor(Color.parseColor("#000000"))
                    } else {
                        vb.remarkText?.setTextColor(Color.parseColor("#FFFFFF"))
                    }

                    vb.remarkText?.setBackgroundColor(parseColor(bgColor))
                    vb.remarkText?.text = remarkModel.value?.toString()

                } else {
                    vb.remarkGroup?.hideView()
                }

                // 其他值
                val filterList = model.findVisibleItemWithOutType(typeList = listOf(3, 2, 7,9,33))
                // Types 3, 2, 7, 9 and 33 have their own views, so they are left out here. An
                // empty result hides the list without clearing the adapter's previous data.
                if (filterList.isEmpty()) {
                    vb.rcvAddItems.hideView()
                } else {
                    itemAdapter.setList(filterList)
                    vb.rcvAddItems.showView()
                }
            }
        }
        // Reads inViewItems rather than the visible-item lookup used above. It also runs when the
        // model or binding is null, in which case every call is skipped.
        val imprint = mWaterMarkModel?.inViewItems?.firstOrNull { it.type == 9 }
        if (imprint != null && imprint.isSwitch) {
            mBinding?.ivImprintLl?.visibility = View.VISIBLE
            // The video edit screen or a reversed landscape camera gets the video imprint image
            // and bold text; both branches use 0.7 alpha and white text.
            if (ActivityUtils.getTopActivity() is EditVideoActivity || CameraManager.isLandscapeReverse()) {
                mBinding?.let {
                    it.imprintLlIv.setAlpha(0.7f)
                    it.imprintLlIv.setImageResource(R.mipmap.imprint_1_video)
                    it.imprintLlTv.setTextColor(Color.parseColor("#ffffff"))
                    it.imprintLlTv.setAlpha(0.7f)
                    it.imprintLlTv.setTypeface(it.imprintLlTv.typeface, Typeface.BOLD)
                }
            } else {
                mBinding?.let {
                    it.imprintLlIv.setAlpha(0.7f)
                    it.imprintLlIv.setImageResource(R.mipmap.imprint_1)
                    it.imprintLlTv.setAlpha(0.7f)
                    it.imprintLlTv.setTextColor(Color.parseColor("#ffffff"))
                }
            }
            // Null when getValue returns null, which clears the text.
            mBinding?.imprintLlTv?.text = imprint.getValue()?.let { it.applyItalicSpans() }
        } else {
            mBinding?.ivImprintLl?.visibility = View.GONE
        }
        // Called at the end of every bind, whether or not a model was present.
        startLoop()
    }

    @SuppressLint("SimpleDateFormat")
    override fun refreshDate(date: Date, timeStamp: Long) {
        // The gradient is rebuilt on each refresh because new text can change the view's width;
        // each call queues its own one-shot listener.
        mBinding?.let { vb ->
            vb.timeText.text = DateFormat.format("HH:mm", date)
            vb.timeTextBottom.text = DateFormat.format("HH:mm", date)
            // Uses the format chosen by the last bindData, or the default if bindData has not run.
            vb.ymdHmText.text = DateFormat.format(dateFormat, date)
            OneShotPreDrawListener.add(vb.timeText) {
                vb.timeText.paint?.shader =
                    LinearGradient(
                        0f,
                        0f,
                        vb.timeText.width.toFloat(),
                        0f,
                        intArrayOf(
                            Color.parseColor("#bf52bafc"),
                            Color.parseColor("#bffed8ff"),
                            Color.parseColor("#bfffc2e7"),
                            Color.parseColor("#bf5dfbe0"),
                            Color.parseColor("#bf72bbff")
                        ),
                        floatArrayOf(0f, 0.3f, 0.54f, 0.88f, 1f),
                        Shader.TileMode.CLAMP
                    )
            }
        }
    }

    /**
     * The list argument is ignored; redrawing the rows makes convert read the current jwdItem.
     */
    override fun rebindJwd(list: List<*>?) {
        itemAdapter.notifyDataSetChanged()
    }

    override fun getViewBinding(context: Context): MarkView111Binding {
        // Inflated without a parent.
        return MarkView111Binding.inflate(LayoutInflater.from(context))
    }

    inner class MarkView15ItemAdapter :
        BaseQuickAdapter<MarkItemModel, MarkView15ItemHolder>(R.layout.item_mark_15) {
        @SuppressLint("SetTextI18n")
        override fun convert(holder: MarkView15ItemHolder, item: MarkItemModel) {
            item.let {
                holder.itemBinding.let {
                    lightWithModel(it.itemText, item)
                    // 如果只有一项且类型为 8，则直接显示值
                    if (itemCount == 1 && item.type == 8) {
                        it.itemText.text = item.value?.toString() ?: ""
                    } else {
                        // 经纬度特殊处理
                        if (item.type == 6) {
                            // The key is compared ignoring case: the longitude key gives 1, the
                            // latitude key gives 0, and anything else gives 2, which is passed to
                            // getJwdValue.
                            val markType =
                                if ("经度".equals(item.key, true)) 1 else if ("纬度".equals(item.key, true)) 0 else 2
                            // When jwdItem is null, the raw value is shown instead; a null result
                            // from getJwdValue shows an empty value after the key.
                            jwdItem?.let { model ->
                                it.itemText.text = "${item.key}：${model.getJwdValue(markType, item.value.toString()) ?: ""}"
                            } ?: run {
                                it.itemText.text = "${item.key}：${item.value?.toString() ?: ""}"

                            }

                        } else {
                            it.itemText.text = "${item.key}：${item.value?.toString() ?: ""}"
                        }
                    }
                }
            }
        }
    }

}

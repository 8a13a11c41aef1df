/*
 * Renders one watermark layout from mWaterMarkModel. bindData fills the time and date lines, a
 * weather line, a block color, a location line, an optional remark, a list of the remaining custom
 * items and an imprint badge, then calls startLoop. The date pattern chosen in bindData is kept in
 * dateFormat, so later refreshDate calls redraw the clock text with the same pattern. Custom items
 * go to an inner BaseQuickAdapter whose rows use the same lightWithModel highlighting as the
 * location text, and rebindJwd only redraws those rows.
 */
package com.beltetec.mm.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.beltetec.mm.R
import com.beltetec.mm.databinding.MarkView15Binding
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

class MarkView15 : BaseMarkView<MarkView15Binding>() {

    /**
     * Created on first use and reattached to rcvAddItems on every bindData, so one adapter
     * instance and its list are kept across rebinds.
     */
    private val itemAdapter: MarkView15ItemAdapter by lazy {
        MarkView15ItemAdapter()
    }

    /**
     * Pattern for ymdHmText. bindData sets it from the type-2 item's dateFormat or resets it to
     * this default, and refreshDate reads it, so a refresh before any bind uses the default.
     */
    var dateFormat: String = "yyyy-MM-dd"

    override fun initView() {
    }

    /** 获取间距空格字符串 */
    private fun getSpaceString(model: MarkItemModel): String {
        // Builds as many spaces as getTextSpace returns, so the result is always one to nine
        // spaces; a front_text_space of "3" yields three.
        val spaceCount = getTextSpace(model);
        var b = "";
        var i = spaceCount;
        while (i > 0) {
            b += " "
            i--;
        }
        return b;
    }

    /** 获取间距 */
    private fun getTextSpace(model: MarkItemModel): Int {
        // Reads front_text_space from the item's extra JSON. A missing extra and empty or
        // non-numeric text all fall back to 1, and the result is clamped to 1..9, so "0" gives 1
        // and "12" gives 9.
        val textSpace = model.extra?.optString("front_text_space")
        var spaceCount = if (textSpace.isNullOrEmpty()) {
            1
        } else {
            textSpace.toIntOrNull() ?: 1
        }
        if (spaceCount < 1) {
            spaceCount = 1;
        }
        if (spaceCount > 9) {
            spaceCount = 9;
        }
        return spaceCount;
    }

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    override fun bindData(context: Context) {
        // When either the model or the binding is null, everything except the imprint handling and
        // startLoop is skipped.
        mWaterMarkModel?.let { model ->
            mBinding?.let { binding ->

                binding.rcvAddItems.adapter = itemAdapter;

                val aivBottomLine = binding.aivBottomLine;
                aivBottomLine.hideView();
                // 时间
                val runTime = model.ownerTime ?: GlobalData.myMarkTimeStamp
                // ownerTime, when set, fixes the displayed time; otherwise the shared GlobalData
                // timestamp is used.
                val date = Date(runTime);
                // The first type-2 item supplies the date pattern. An empty or absent pattern
                // resets dateFormat, so a pattern from an earlier bind does not linger.
                val hmItem = model.items?.find { it.type == 2 }
                val hmFormat = hmItem?.dateFormat;
                if (!hmFormat.isNullOrEmpty()) {
                    dateFormat = hmFormat;
                } else {
                    dateFormat = "yyyy-MM-dd";
                }

                binding.timeText.text = DateFormat.format("HH:mm", date)
                binding.ymdHmText.text = DateFormat.format(dateFormat, date)
                // 天气信息
                val weatherModel = model.findVisibleItemWithType(7)
                // A weather item for which isWeatherHigh is true gets the separate high-weather
                // group with its title, content and icon. Otherwise the group is hidden and the
                // weekday line carries the weather value.
                if (weatherModel != null && weatherModel.isWeatherHigh()) {
                    binding.weekWeatherTextHighGroup.showView();
                    binding.weekWeatherText.text = "${AppUtil.getShortWeekday(date)} ${weatherModel.extra?.optString("title") ?: ""}"
                    binding.weekWeatherTextHigh.text = "${weatherModel.badWeatherTitle} ${weatherModel.extra?.optString("content") ?: ""}"
                    binding.weekWeatherTextHighIcon.setBackgroundResource(weatherModel.badWeatherIcon)
                } else {
                    binding.weekWeatherTextHighGroup.hideView();
                    var weatherText = AppUtil.getShortWeekday(date)
                    if (weatherModel != null) {
                        var weatherTextValue = weatherModel.value?.toString()
                        if (!weatherTextValue.isNullOrEmpty()) {
                            var space = getSpaceString(weatherModel);
                            val weatherTextValueArray = weatherTextValue.split(" ");
                            // Keeps at most the first two space-separated words and always drops
                            // the last word. "A B C D" gives "A B", "A B" gives "A", and a single
                            // word gives an empty string, which leaves only the weekday and the
                            // spacing.
                            val weatherTextSpace = weatherTextValueArray.subList(
                                0,
                                (weatherTextValueArray.size - 1).coerceAtMost(2)
                            ).joinToString(" ")
                            weatherText += space + weatherTextSpace;
                        }
                    }
                    binding.weekWeatherText.text = weatherText;
                }
                // color
                val colorItem = model.items?.find { it.type == 16 }
                if (colorItem != null) {
                    // A non-String value, or a color string that Color.parseColor rejects, throws
                    // inside runCatching. The exception is swallowed and blockImg keeps its
                    // previous background.
                    runCatching {
                        val colorStr = colorItem.value as String
                        val parsedColor = Color.parseColor(colorStr)
                        mBinding?.blockImg?.setBackgroundColor(parsedColor)
                    }
                }

                // 地址
                val locationItem = model.findVisibleItemWithType(3);
                lightWithModel(binding.locationText, locationItem);
                var locationText = locationItem?.value?.toString()
                // A hidden or missing location item shows the failure text rather than a blank
                // line; a shown one carries its address text (findVisibleItemWithType).
                if (locationText.isNullOrEmpty()) {
                    locationText = "位置获取失败"
                }
                binding.locationText.text = locationText


                val remark = model.findVisibleItemWithType(33)
                // The remark shows only when the type-33 item is found and switched on. Its text
                // is black on the #A6ffffff highlight and white on any other, and #A6F50E04 is the
                // background when no highlight color is set.
                if (remark != null && remark.isSwitch) {
                    mBinding?.remarkGroup?.let { it.showView() };
                    var highlightColor = remark.highlightColor?.toString() ?: "#A6F50E04";
                    if (highlightColor.equals("#A6ffffff", ignoreCase = true)) {
                        mBinding?.remarkText?.setTextColor(Color.parseColor("#000000"));
                    } else {
                        mBinding?.remarkText?.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    mBinding?.remarkText?.setBackgroundColor(
                        parseColor(
                            highlightColor
                        )
                    );
                    mBinding?.remarkText?.text = remark.value?.toString()
                } else {
                    mBinding?.remarkGroup?.let { it.hideView() }
                }

                // 自定义
                val customAddItems = model.findVisibleItemWithOutType(
                    listOf(
                        3,
                        2,
                        7,
                        9,
                        33
                    )
                )
                // Types 3, 2, 7, 9 and 33 are drawn by the dedicated views in this method, so the
                // list receives only the other visible items. When none remain, the list is hidden
                // and the adapter keeps its previous data.
                if (customAddItems.isEmpty()) {
                    binding.rcvAddItems.hideView();
                } else {
                    itemAdapter.setList(customAddItems);
                    binding.rcvAddItems.showView();
                }
            }
        }

        // 在最后，处理印记
        val imprint = mWaterMarkModel?.inViewItems?.find { it.type == 9 }
        // Runs outside the null checks above and reads inViewItems rather than items. A missing or
        // switched-off type-9 item hides the imprint row.
        if (imprint != null && imprint.isSwitch) {
            mBinding?.ivImprintLl?.visibility = View.VISIBLE
            // When the top activity is EditVideoActivity or the camera reports reverse landscape,
            // the video icon and a bold typeface are used. Both branches set 0.7 alpha and white
            // text.
            if (ActivityUtils.getTopActivity() is EditVideoActivity || CameraManager.isLandscapeReverse()) {
                mBinding?.imprintLlIv?.alpha = 0.7f
                mBinding?.imprintLlIv?.setImageResource(R.mipmap.imprint_1_video)
                mBinding?.imprintLlTv?.setTextColor(Color.parseColor("#ffffff"))
                mBinding?.imprintLlTv?.alpha = 0.7f
                mBinding?.imprintLlTv?.setTypeface(
                    mBinding!!.imprintLlTv.typeface, Typeface.BOLD
                )
            } else {
                mBinding?.imprintLlIv?.alpha = 0.7f
                mBinding?.imprintLlIv?.setImageResource(R.mipmap.imprint_1)
                mBinding?.imprintLlTv?.alpha = 0.7f
                mBinding?.imprintLlTv?.setTextColor(Color.parseColor("#ffffff"))
            }

            mBinding?.imprintLlTv?.text =
                imprint?.getValue()?.let { it.applyItalicSpans() }
        } else {
            mBinding?.ivImprintLl?.visibility = View.GONE
        }
        // Reached on every bindData call, including when the model or the binding was null.
        startLoop()
    }

    /**
     * Redraws only the clock and date lines, using the dateFormat stored by the last bindData. The
     * weekday in the weather line is not updated here.
     */
    override fun refreshDate(date: Date, runTime: Long) {
        mBinding?.let { binding ->
            binding.timeText.text = DateFormat.format("HH:mm", date)
            binding.ymdHmText.text = DateFormat.format(dateFormat, date)
        }
    }

    /**
     * Ignores its argument and redraws every row, so convert reads jwdItem again for the type-6
     * rows.
     */
    override fun rebindJwd(it: List<*>?) {
        itemAdapter.notifyDataSetChanged()
    }

    override fun getViewBinding(context: Context): MarkView15Binding {
        return MarkView15Binding.inflate(LayoutInflater.from(context))
    }

    /**
     * 自定义水印item adapter
     */
    inner class MarkView15ItemAdapter :
        BaseQuickAdapter<MarkItemModel, MarkView15ItemHolder>(R.layout.item_mark_15) {

        override fun convert(holder: MarkView15ItemHolder, item: MarkItemModel) {
            var itemBinding = holder.itemBinding;

            lightWithModel(itemBinding.itemText, item);

            // A type-8 row shows its value without the key label, but only when the adapter holds
            // that single row.
            if (itemCount == 1 && item.type == 8) {
                // 仅有一条且类型为8时，只显示其值
                itemBinding.itemText.text = item.value?.toString() ?: ""
            } else if (item.type == 6) {
                //判断是经度还是纬度
                val jwdType = if ("经度".equals(item.key, ignoreCase = true)) {
                    1
                } else if ("纬度".equals(item.key, ignoreCase = true)) {
                    0
                } else {
                    2
                }
                // jwdType is 1 for the key 经度, 0 for 纬度 and 2 for any other key. When jwdItem is
                // set, the text comes from getJwdValue; otherwise the raw value is shown. A null
                // result becomes an empty string after the key label.
                if (jwdItem != null) {
                    itemBinding.itemText.text = "${item.key}：" + (jwdItem?.getJwdValue(
                        jwdType, item.value.toString()
                    ) ?: "")
                } else {
                    itemBinding.itemText.text = "${item.key}：" + (item.value?.toString() ?: "")
                }
            } else {
                itemBinding.itemText.text = "${item.key}：" + (item.value?.toString() ?: "")
            }
        }
    }
}

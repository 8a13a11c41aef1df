/*
 * Binds a watermark card from the model's switched-on items: an optional title header whose
 * background image depends on the title text, an AM/PM label and time, a date line with weekday
 * and weather, and optional input, remark and location rows. bindData sets all of these and
 * toggles each optional block between VISIBLE and GONE, while refreshDate rewrites only the HH:mm
 * time.
 */
package com.beltetec.mm.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.blankj.utilcode.util.TimeUtils
import com.beltetec.mm.R
import com.beltetec.mm.databinding.MarkView43Binding
import com.beltetec.mm.utils.AppUtil
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.GlobalData
import com.beltetec.mm.watermark.base.BaseMarkView
import java.text.SimpleDateFormat
import java.util.Date

class MarkView43 : BaseMarkView<MarkView43Binding>() {
    var resourceList = listOf(
        R.mipmap.mark_43_bg_1, R.mipmap.mark_43_bg_2,
        R.mipmap.mark_43_bg_3, R.mipmap.mark_43_bg_4, R.mipmap.mark_43_bg_0
    )

    /**
     * Maps four exact title strings to their own background images; any other title, including an
     * empty one, falls back to the last entry of resourceList.
     */
    private fun getBgByTitle(title: String): Int {
        return when (title) {
            "安全管理" -> resourceList[0]
            "环境及保洁" -> resourceList[1]
            "工程管理" -> resourceList[2]
            "客服服务" -> resourceList[3]
            else -> resourceList[4]
        }
    }

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    override fun bindData(context: Context) {
        val date = Date(GlobalData.myMarkTimeStamp)
        // Because items are filtered by isSwitch here, every lookup below sees only switched-on
        // items; a null model leaves items null, so each optional block takes its hidden branch.
        val items = mWaterMarkModel?.formatItem()?.filter { it.isSwitch }
        mBinding?.run {
            var titleModel = items?.find { it.key == "标题" }
            if (titleModel == null) {
                topLlContainer.visibility = View.GONE
                // The bottom container's background is set in both branches, bg_3294b2_rd4 without
                // a title and bg_3294b2_rd4_bottom with one, so a rebind never keeps the previous
                // choice.
                bottomContainer.background =
                    AppCompatResources.getDrawable(context, R.drawable.bg_3294b2_rd4)
            } else {
                topLlContainer.visibility = View.VISIBLE
                ftTitle.text = titleModel.getValue()
                ivTopBg.setImageDrawable(
                    AppCompatResources.getDrawable(context, getBgByTitle(titleModel.getValue()))
                )
                // Titles of 8 or more characters hide topItem, e.g. a 9-character title hides it
                // and a 7-character one shows it.
                if (ftTitle.text.toString().length >= 8) {
                    topItem.hideView()
                } else {
                    topItem.showView()
                }
                bottomContainer.background =
                    AppCompatResources.getDrawable(context, R.drawable.bg_3294b2_rd4_bottom)
            }

            var longTimeStamp = GlobalData.myWatermarkTime
            // A zero myWatermarkTime is treated as unset and falls back to myMarkTimeStamp for the
            // AM/PM label; the time and date text use myMarkTimeStamp through date.
            if (longTimeStamp == 0L) {
                longTimeStamp = GlobalData.myMarkTimeStamp
            }
            ftAm.text = if (TimeUtils.isAm(longTimeStamp)) "上午" else "下午"
            val formatTime = SimpleDateFormat("HH:mm")
            ftTime.text = TimeUtils.date2String(date, formatTime)

            val formatDate = SimpleDateFormat("yyyy.MM.dd")
            var dateValue = TimeUtils.date2String(date, formatDate) + " " + AppUtil.getShortWeekday(date)
            val weatherModel = items?.find { it.type == 7 }
            val weatherValue = weatherModel?.value?.toString() ?: ""
            // The weather text is appended right after the weekday with no separator, and a
            // missing type-7 item adds nothing.
            ftTimeAll.text = "${dateValue}${weatherValue}"

            // 输入信息
            val inputModel = items?.find { it.key == "内容" && it.isSwitch }
            if (inputModel == null) {
                container3.visibility = View.GONE
            } else {
                container3.visibility = View.VISIBLE
                ftInput.text = inputModel.getValue()
            }

            // 备注
            val bzModel = items?.find { it.key == "备注" && it.isSwitch }
            if (bzModel == null) {
                ftBz.visibility = View.GONE
            } else {
                ftBz.visibility = View.VISIBLE
                ftBz.text = "备注: ${bzModel.getValue()}"
            }

            // 地点信息
            val locationModel = items?.find { it.key == "地点" && it.isSwitch }
            if (locationModel == null) {
                containerLocation.visibility = View.GONE
            } else {
                containerLocation.visibility = View.VISIBLE
                ftAddress.text = locationModel.getValue()
            }
        }
    }

    override fun initView() {}


    @SuppressLint("SimpleDateFormat")
    override fun refreshDate(date: Date, timeMillis: Long) {
        // Only the time is refreshed here; the AM/PM label and date line change only when bindData
        // runs again.
        val formatTime = SimpleDateFormat("HH:mm")
        mBinding?.ftTime?.text = TimeUtils.date2String(date, formatTime)
    }


    override fun getViewBinding(context: Context): MarkView43Binding {
        return MarkView43Binding.inflate(LayoutInflater.from(context));
    }
}

/*
 * Fills four text views from the model's switched-on items. Type 0 items go to the project line
 * when className is "project" and to the name line otherwise, type 2 items go to a second line,
 * and type 6 values are collected into a coordinates line. Every bind first blanks all four views,
 * so an item turned off since the last bind disappears. Both initView and refreshDate are empty,
 * so nothing changes with time.
 */
package com.beltetec.mm.watermark.modelview

import android.content.Context
import android.view.LayoutInflater
import com.beltetec.mm.databinding.MarkView11Binding
import com.beltetec.mm.watermark.base.BaseMarkView
import java.util.Date

class MarkView11 : BaseMarkView<MarkView11Binding>() {

    override fun initView() {


    }

    override fun bindData(context: Context) {
        val jwdList = mutableListOf<String>()
        mBinding?.apply {
            projectView.text = ""
            nameView.text = ""
            typeTwoView.text = ""
            coordinatesView.text = ""
            mWaterMarkModel?.formatItem()?.filter { it.isSwitch }?.forEach {
                if (it.type == 0) {
                    if (it.className == "project") {
                        projectView.text = it.key + ":" + it.value
                    } else {
                        nameView.text = it.key + ":" + it.value
                    }
                } else if (it.type == 2) {
                    typeTwoView.text = it.key + ":" + it.value
                } else if (it.type == 6) {
                    jwdList.add(it.value.toString())
                }
            }

            // The line is built only from exactly two type 6 values, and the first one is shown as
            // longitude. For example, "120.1" then "30.2" gives "纬度:30.2 经度:120.1"; one or three
            // values leave it blank.
            if (jwdList.size == 2) coordinatesView.text = "纬度:${jwdList[1]} 经度:${jwdList[0]}"
        }
    }

    override fun refreshDate(date: Date, timeStamp: Long) {

    }

    override fun getViewBinding(context: Context): MarkView11Binding {
        return MarkView11Binding.inflate(LayoutInflater.from(context))
    }

}

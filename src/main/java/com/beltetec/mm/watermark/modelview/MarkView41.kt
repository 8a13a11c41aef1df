/*
 * Fills four text fields by each item's position in the formatted list, not by its type. When
 * jwdItem is set, the first two values go through getJwdValue, and rebindJwd reapplies that step
 * to the text already on screen.
 */
package com.beltetec.mm.watermark.modelview

import android.content.Context
import android.view.LayoutInflater
import com.beltetec.mm.databinding.MarkView41Binding
import com.beltetec.mm.watermark.base.BaseMarkView
import java.util.Date

class MarkView41 : BaseMarkView<MarkView41Binding>() {

    override fun bindData(context: Context) {
        mBinding?.apply {
            mWaterMarkModel?.formatItem()?.let {
                // Positions 0 to 3 map to the first through fourth fields, and any item beyond
                // index 3 is ignored.
                it.forEachIndexed { index, item ->
                    when (index) {
                        3 -> {
                            fourthText.text = item.value.toString()
                        }
                        2 -> {
                            thirdText.text = item.value.toString()
                        }
                        1 -> {
                            jwdItem?.let {
                                secondText.text = jwdItem?.getJwdValue(0, item.value.toString())
                            }?: let {
                                secondText.text = item.value.toString()
                            }
                        }
                        0 -> {
                            jwdItem?.let {
                                firstText.text = jwdItem?.getJwdValue(1, item.value.toString())
                            }?: let {
                                firstText.text = item.value.toString()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getViewBinding(context: Context): MarkView41Binding {
        return MarkView41Binding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
    }

    override fun rebindJwd(markList: List<*>?) {
        // Uses the same selectors as bindData: 0 for the second field and 1 for the first. The
        // current view text is the input, so nothing is re-read from the list.
        if (jwdItem != null) {
            mBinding?.apply {
                secondText?.text = jwdItem?.getJwdValue(0, secondText.text.toString())
                firstText?.text = jwdItem?.getJwdValue(1, firstText.text.toString())
            }
        }
    }

    override fun refreshDate(date: Date, timeStamp: Long) {
    }

}

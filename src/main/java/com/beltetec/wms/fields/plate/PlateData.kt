/*
 * Holds a titled end date for the plate field, serializes it with Gson and rebuilds it from
 * loosely typed values. daysRemaining counts from the date published by DayTakeCountRepository, or
 * from the current time when none is set, and daysText formats that count.
 */
package com.beltetec.wms.fields.plate

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.beltetec.wms.fields.dayTakeCount.DayTakeCountStore.DayTakeCountRepository
import com.beltetec.wms.utils.DateFormatUtils
import java.util.Calendar
import java.util.Date

data class PlateData(
    @SerializedName("title") private val title: String,
    @SerializedName("endDate") private val endDate: Date
) {
    /**
     * Default used whenever input cannot be read; its end date is the moment of construction.
     */
    constructor() : this("项目竣工", Date())

    fun daysText(): String {
        return daysText(daysRemaining())
    }

    fun daysRemaining(): Int {
        val today = DayTakeCountRepository.liveData().value?.run {
            Calendar.getInstance().also { it.time = this }
        } ?: kotlin.run { Calendar.getInstance() }
        return DateFormatUtils.daysBetween(today, endDate.toCalendar())
    }

    fun getEndDateValue(): Date {
        return endDate
    }

    fun getTitleValue(): String {
        return title
    }

    fun toJson2(): String {
        return Gson().toJson(this)
    }

    companion object {
        fun fromAny(data: Any?): PlateData {
            when (data) {
                is Map<*, *> -> {
                    // A map missing either key, or whose endDate is not a Date, falls through to
                    // the default.
                    if (data.containsKey("title") && data.containsKey("endDate") && data["endDate"] is Date) {
                        return PlateData(
                            data["title"] as String,
                            data["endDate"] as Date
                        )
                    }
                }
                is String -> {
                    // Malformed JSON yields the default through getOrDefault, and a null parse
                    // result is caught by the elvis.
                    return runCatching<PlateData?> {
                        Gson().fromJson(data, PlateData::class.java)
                    }.getOrDefault(PlateData()) ?: PlateData()
                }
                is PlateData -> {
                    return data
                }
            }
            return PlateData()
        }
    }
}

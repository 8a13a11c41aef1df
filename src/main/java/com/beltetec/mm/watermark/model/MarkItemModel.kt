/*
 * Holds one configurable watermark entry: a key, a loosely typed value and many display options,
 * persisted through Gson and annotated with @Keep so code shrinking leaves its members in place.
 * The `type` integer picks the behavior. getValue and stringValue turn the raw value into display
 * text for each type, falling back to GlobalData, the location and address providers, device build
 * info or the global weather when the value is empty. Some reads also write: getValue stores
 * computed coordinates and the phone model into `value`, and the coordinate paths rewrite a blank
 * jwdFormat. refreshTrends and rebindJwdData replace `value` or jwdData with randomized readings,
 * which getValue and getJwdValue then render.
 */
package com.beltetec.mm.watermark.model

import android.os.Build
import androidx.annotation.Keep
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.GsonUtils
import com.beltetec.mm.R
import com.beltetec.mm.page.edit.EditUtil
import com.beltetec.mm.page.edit.common.bgResIds
import com.beltetec.mm.page.edit.common.describeVolume
import com.beltetec.mm.utils.DateUtil
import com.beltetec.mm.utils.WatermarkManager
import com.beltetec.mm.utils.joinWithDash
import com.beltetec.mm.utils.joinWithSpace
import com.beltetec.mm.watermark.GlobalData
import com.beltetec.wms.fields.address.store.AddressStore
import com.beltetec.wms.fields.brand.BrandData
import com.beltetec.wms.fields.latlng.LatLngProvider
import com.beltetec.wms.fields.plate.PlateData
import com.beltetec.wms.utils.JwdFormatter
import timeformat.TimeFormatter
import org.json.JSONObject
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.random.Random

@Keep
data class MarkItemModel(
    var key: String? = null,
    var value: Any? = null,
    var value2: Any? = null,
    var highlightColor: Any? = null,
    var highlightTextColor: Any? = null,
    @Transient var tempValue: Int? = null,
    var iconSrc: String? = null,
    var isSwitch: Boolean = false,
    var alpha: Double = 1.0,
    var type: Int = 0,
    var disableSwitch: Boolean = false,//是否禁用
    var showKey: Boolean = true,
    var preValues: List<String>? = null,
    var cacheValues: MutableList<Any>? = null,
    var id: String? = null,
    var itemTag: String? = null,//标识
    var className: String? = null,
    var onlyKey: String? = null,
    var showType: Int = 0,
    var isUserSet: Boolean? = false,
    var weatherIconId: Int? = 0,
    var timeFormatType: Int = 0,
    var timeLinkLine: Int = 1,
    var feature: HashMap<String, Any?> = HashMap(),//扩展功能
    var jwdFormat: String = "d,d",
    var useCustomJwd: Boolean = false,
    var textInput: Boolean = false,
    var dateFormat: String? = null,//yyyy-MM-dd HH:mm
    var inside: Boolean = false,
    var jwdTrendsTime: Int = -1,
    var jwdTrendsCount: Int = -1,//经纬度变化，修改的小数位数
    var isTrends: Boolean = false,
    var trendsType: Int = -1,
    var trendsTime: Int = -1,
    var trendsMin: Int = 0,//最小值
    var trendsMax: Int = 0,//最大值
    var trendsStep: Int = 0,//步长
    var defaultValue: Any? = null,//默认值
    var extra: JSONObject? = null
) {

    /**
     * Declared in the body, so it is left out of equals, hashCode and copy. rebindJwdData fills it
     * with randomized coordinates or clears it to null, and getJwdValue reads it by index.
     */
    var jwdData: List<*>? = null

    /**
     * Keeps a most-recent-first history without duplicates. An equal entry is removed before the
     * new one goes to the front, and one trailing entry is dropped when the size passes maxCount.
     * With maxCount 5 and [a,b,c,d,e], adding c gives [c,a,b,d,e], and adding f gives [f,a,b,c,d].
     * Only one entry is trimmed per call, so a list already longer than maxCount shrinks by at
     * most one each time.
     */
    fun addCacheHistory(historyValue: Any, maxCount: Int = 5) {
        if (historyValue is String) {
            // Only zero-length strings are skipped; a string of spaces is still recorded.
            if (historyValue.length == 0) return
        }
        // cacheValues may be null on a fresh or deserialized item, so the list is created on first
        // use.
        if (this.cacheValues == null) this.cacheValues = arrayListOf<Any>()
        this.cacheValues?.run {
            remove(historyValue)
            add(0, historyValue)
            if (this.size > maxCount) this.removeAt(lastIndex)
        }
    }

    /**
     * Returns null only when extra is null; org.json's optString gives an empty string when the
     * key is missing.
     */
    fun getAddressFont(): String? = extra?.optString("fontIndex")

    val badWeatherMode get() = extra?.optInt("bad_mode", 0) ?: 0
    /**
     * Only bad_mode 1 selects the rain icon and title. Zero, a missing key or any other number
     * selects the other pair, and badWeatherTitle follows the same rule.
     */
    val badWeatherIcon get() = if (badWeatherMode == 1) R.drawable.water_heavy_rain else R.drawable.water_high_temperature
    val badWeatherTitle get() = if (badWeatherMode == 1) "大雨" else "高温"
    /**
     * True only when extra exists and its "open" entry reads as boolean true; a missing key gives
     * false.
     */
    fun isWeatherHigh(): Boolean {
        return extra?.optBoolean("open") == true
    }

    val brandImageWidth: Int
        get() {
            // Base width 200 scaled by the brand scale and rounded, so a scale of 1.5 gives 300.
            // When value does not parse as BrandData the scale defaults to 1 and the width is 200.
            // brandValue re-parses the JSON on every read.
            return (200 * (brandValue?.scale ?: 1f)).roundToInt()
        }

    /**
     * Accepts only Int, Float and Double and truncates toward zero, so 2.9 gives 2 and -0.5 gives
     * 0. Any other type, such as a numeric String or a Long, returns df. Gson reads untyped JSON
     * numbers as Double, so defaults loaded from JSON take the Double branch.
     */
    fun getDefaultAsInt(df: Int = -1): Int {
        val defaultValue = this.defaultValue ?: return df
        if (defaultValue is Int) return defaultValue
        if (defaultValue is Float) return defaultValue.toInt()
        if (defaultValue is Double) return defaultValue.toInt()
        return df
    }

    //默认值为背景资源的下标时换成资源id
    val defaultForBackground: Int
        get() {
            // A missing or negative default yields -1, meaning no background.
            val valueInt = getDefaultAsInt(-1)
            if (valueInt < 0) return -1
            // An in-range index is mapped to a resource id, so 0 becomes bgResIds[0].
            if (valueInt < bgResIds.size) {
                return bgResIds[valueInt]
            }
            // An index past the end of bgResIds is returned unchanged instead of being
            // looked up.
            return valueInt
        }

    /**
     * Returns null both when the feature is absent and when it is present with a null value;
     * isSupportFeature tells the two apart.
     */
    fun getFeatureValue(name: String): Any? {
        if (!isSupportFeature(name)) {
            return null
        }
        return feature.get(name)
    }

    val hasValue: Boolean
        get() {
            // Types listed in notUseValueType always count as having a value. Strings must be
            // non-blank, and any other object only needs to be non-null, so an empty list still
            // counts.
            if (!useValue) return true
            if (value is String) return !(value as String).isBlank()
            return value != null
        }

    /**
     * A non-empty onlyKey takes precedence over key when entries are merged.
     */
    val mergeKey: String?
        get() = if (onlyKey.isNullOrEmpty()) key else onlyKey

    val isAzimuth: Boolean
        get() {
            // The comparison ignores case, and a null key gives false. isSpeed and isHaiba use the
            // same rule with their own literals.
            return this.key.equals("方位角", true)
        }

    val isPaiShe: Boolean
        get() {
            // Unlike the other key checks, this one also requires type 0.
            return this.type == 0 && this.key.equals("拍摄人", true)
        }

    val isSpeed: Boolean
        get() {
            return this.key.equals("速度", true)
        }

    val isHaiba: Boolean
        get() {
            return this.key.equals("海拔", true)
        }

    val photoLineValue: PhotoLineModel?
        get() = try {
            // Re-parses value.toString() on every read. Any parse failure yields null instead of
            // throwing. setObjectValue writes the JSON this reads, and brandValue and latLngValue
            // work the same way.
            GsonUtils.fromJson(value.toString(), PhotoLineModel::class.java)
        } catch (ee: Throwable) {
            null
        }

    val brandValue: BrandData?
        get() = try {
            GsonUtils.fromJson(value.toString(), BrandData::class.java)
        } catch (ee: Throwable) {
            null
        }

    val jwdValue: List<String>?
        get() {
            // A stored list with at least three entries wins and is returned as a copy. Otherwise
            // coordinates are computed from the current location, or from GlobalData's watermark
            // coordinates, and are not written back to value, unlike type 6 in getValue.
            if (this.value != null && this.value is List<*>) {
                if ((this.value as List<String>).size >= 3)
                    return (this.value as List<String>).toList()
            }
            val loc = LatLngProvider.currentLocation()
            val latLng: LatLng =
                if (loc != null) LatLng(loc.lat, loc.lng)
                else LatLng(GlobalData.myWatermarkLatitude, GlobalData.myWatermarkLongitude)
            // A blank format is normalized to "d,d" and saved on the item, so this getter has a
            // side effect.
            this.jwdFormat = if (this.jwdFormat.isBlank()) "d,d" else this.jwdFormat
            // The part before the comma formats latitude and the part after it formats longitude.
            // The returned list is [latitude, longitude, combined].
            val format1 = this.jwdFormat.split(",")[0]
            val format2 = this.jwdFormat.split(",")[1]
            return listOf(
                JwdFormatter.formatCoord(format1, latLng.latitude, true),
                JwdFormatter.formatCoord(format2, latLng.longitude, false),
                JwdFormatter.formatJwd(this.jwdFormat, latitude = latLng.latitude, longitude = latLng.longitude)
            )
        }

    fun isSupportFeature(name: String): Boolean {
        return feature.containsKey(name)
    }

    /**
     * A feature counts as supported once any key is present, so setting a value also enables it.
     */
    fun setFeatureValue(name: String, value: Any) {
        feature.set(name, value)
    }

    val useValue: Boolean
        get() = this.type !in notUseValueType

    val latLngValue: LatLng?
        get() = try {
            GsonUtils.fromJson(value.toString(), LatLng::class.java)
        } catch (ee: Throwable) {
            null
        }

    /**
     * Stores the Gson JSON text rather than the object; the JSON-parsing getters read it back. A
     * null argument clears value. If serialization throws, value stays unchanged and the error is
     * swallowed.
     */
    fun <T : Any?> setObjectValue(data: T) {
        try {
            if (data == null) {
                this.value = null
                return
            }
            this.value = GsonUtils.toJson(data)
        } catch (ee: Throwable) {
        }
    }

    val dateValue: Date
        get() {
            // The stored value is ignored. Items whose className is "event" use the event
            // timestamp, and all others use the global mark timestamp.
            if (this.className == "event") {
                return Date(GlobalData.mark39EventTimeStamp)
            }
            return Date(GlobalData.myMarkTimeStamp)
        }

    /**
     * Handles only address (3) and weather (7) specially. Every other type returns
     * value.toString(), so a null value becomes the text "null".
     */
    fun stringValue(defaultValue: String? = null): String {
        when (this.type) {
            //地址
            3 -> {
                var strValue: String? = this.value?.toString() ?: ""
                // The address fallback chain is the stored value, then the current location's
                // display name, then AddressStore's current address, then a fixed failure message.
                // The result is therefore never blank.
                if (strValue.isNullOrBlank()) {
                    strValue =
                        LatLngProvider.currentLocation()?.displayName ?: AddressStore.instance.currentAddress()
                }
                if (strValue.isNullOrBlank()) {
                    return "定位失败，地址信息不可用"
                }
                return strValue
            }

            //天气
            7 -> {
                // A null or empty value falls back to the global weather's defaultData, or to an
                // empty string when no weather is loaded.
                if (this.value == null || this.value == "") {
                    val modelWeather = GlobalData.myWatermarkWeather
                    return modelWeather?.defaultData ?: ""
                }
                if (this.value is MutableList<*>) {
                    val listValue = this.value as MutableList<*>
                    return listValue.joinWithSpace()
                }
                // A blank String, or a value that is neither a list nor a String, uses the
                // caller's defaultValue when one is given, otherwise a fixed no-weather message.
                if (this.value is String) {
                    if ((this.value as String?).isNullOrBlank()) {
                        if (defaultValue != null) return defaultValue
                    } else {
                        return this.value.toString()
                    }
                } else {
                    if (defaultValue != null) return defaultValue
                }
                return "暂无天气信息"
            }
        }
        return this.value.toString()
    }

    fun needReplaceKey(): Boolean {
        return type == 31
    }

    /**
     * Randomized coordinates are built only when the switch is on, trends are enabled, value is a
     * list of at least three entries and both jwdTrendsTime and jwdTrendsCount are positive. In
     * every other case jwdData is cleared, so getJwdValue returns its default. The result reports
     * whether data was built.
     */
    fun rebindJwdData(): Boolean {
        if (this.isSwitch && this.isTrends) {
            if (this.value is List<*> && (this.value as List<*>).size >= 3 && this.jwdTrendsTime > 0 && this.jwdTrendsCount > 0) {
                jwdData = resetJWDByTrends(this.value as List<*>, this.jwdTrendsCount)
                return true
            }
        }
        jwdData = null
        return false
    }

    /**
     * Main display method. It dispatches on type, and most branches only set text, which then
     * passes the final empty-or-"null" fallback. Branches 3, 12, 19 and 20 return directly and
     * skip that fallback. Any exception is printed and the placeholder is returned.
     */
    fun getValue(
        defaultValue: String = "点击编辑本条内容",
        modelId: Int? = -100,
        timeDefault: Long? = null
    ): String {
        try {
            // A null value starts as the text "null", which the final check later turns into the
            // default.
            var text: String = this.value.toString()
            when (type) {
                //时间,这里分两种情况，自定义时间和自动生成时间
                2 -> {
                    // For time, an explicit timeDefault comes first. Next, outside edit mode, the
                    // global timestamps are used. Next, in edit mode, a stored 10- or 13-digit
                    // number is used. Otherwise the global timestamps are used. TimeFormatter
                    // handles the format when it is enabled for modelId; otherwise dateFormat or
                    // "yyyy-MM-dd HH:mm" is used.
                    text = if (timeDefault != null) {
                        if (TimeFormatter.instance.isEnabled(modelId)) {
                            TimeFormatter.instance.format(timeDefault, timeFormatType, timeLinkLine)
                        } else {
                            DateUtil.formatToStr(Date(timeDefault), dateFormat ?: "yyyy-MM-dd HH:mm")
                        }
                    } else {
                        if (!EditUtil.isEditMode) {
                            // Event items always use the event timestamp with DateUtil and never
                            // go through TimeFormatter.
                            if (className == "event") {
                                DateUtil.formatToStr(
                                    Date(GlobalData.mark39EventTimeStamp),
                                    dateFormat ?: "yyyy-MM-dd HH:mm"
                                )
                            } else {
                                if (TimeFormatter.instance.isEnabled(modelId)) {
                                    TimeFormatter.instance.format(
                                        GlobalData.myMarkTimeStamp,
                                        timeFormatType,
                                        timeLinkLine
                                    )
                                } else {
                                    DateUtil.formatToStr(
                                        Date(GlobalData.myMarkTimeStamp),
                                        dateFormat ?: "yyyy-MM-dd HH:mm"
                                    )
                                }
                            }
                        } else if (timeDigits().length == 10 || timeDigits().length == 13) {
                            // A 10-digit Double is read as seconds and scaled to milliseconds, so
                            // 1,700,000,000 becomes 1,700,000,000,000. A 13-digit Double is used as is.
                            if (this.value is Double) {
                                val tt: Double = this.value as Double
                                val ms = if (timeDigits().length == 13) tt.toLong() else tt.toLong() * 1000
                                if (TimeFormatter.instance.isEnabled(modelId)) {
                                    TimeFormatter.instance.format(ms, timeFormatType, timeLinkLine)
                                } else {
                                    DateUtil.formatToStr(Date(ms), dateFormat ?: "yyyy-MM-dd HH:mm")
                                }
                            } else if (this.value is Long) {
                                val tt: Long = this.value as Long
                                if (TimeFormatter.instance.isEnabled(modelId)) {
                                    TimeFormatter.instance.format(tt, timeFormatType, timeLinkLine)
                                } else {
                                    DateUtil.formatToStr(Date(tt), dateFormat ?: "yyyy-MM-dd HH:mm")
                                }
                            } else {
                                // A value with the right digit count that is neither Double nor
                                // Long, such as a String, shows defaultValue.
                                defaultValue
                            }
                        } else {
                            // In edit mode, a value without a 10- or 13-digit timestamp is
                            // rendered like the non-edit case.
                            if (className == "event") {
                                DateUtil.formatToStr(
                                    Date(GlobalData.mark39EventTimeStamp),
                                    dateFormat ?: "yyyy-MM-dd HH:mm"
                                )
                            } else {
                                if (TimeFormatter.instance.isEnabled(modelId)) {
                                    TimeFormatter.instance.format(
                                        GlobalData.myMarkTimeStamp,
                                        timeFormatType,
                                        timeLinkLine
                                    )
                                } else {
                                    DateUtil.formatToStr(
                                        Date(GlobalData.myMarkTimeStamp),
                                        dateFormat ?: "yyyy-MM-dd HH:mm"
                                    )
                                }
                            }
                        }
                    }
                }
                //地址
                3 -> {
                    // stringValue never returns blank text for addresses, so skipping the final
                    // fallback here is harmless.
                    return stringValue(defaultValue)
                }
                //经纬度
                6 -> {
                    // Cleared so that a missing third list element ends in the default text rather
                    // than the list's toString.
                    text = ""
                    // Without a usable list, coordinates are computed and written into value.
                    // Later calls then show the same position until value is replaced.
                    if (!(this.value is List<*> && (this.value as List<*>).size >= 3)) {
                        val loc = LatLngProvider.currentLocation()
                        val latLng: LatLng =
                            loc?.let { LatLng(it.lat, it.lng) }
                                ?: LatLng(GlobalData.myWatermarkLatitude, GlobalData.myWatermarkLongitude)
                        this.jwdFormat = if (this.jwdFormat.isBlank()) "d,d" else this.jwdFormat
                        val format1 = this.jwdFormat.split(",")[0]
                        val format2 = this.jwdFormat.split(",")[1]
                        this.value = listOf(
                            JwdFormatter.formatCoord(format1, latLng.latitude, true),
                            JwdFormatter.formatCoord(format2, latLng.longitude, false),
                            JwdFormatter.formatJwd(
                                this.jwdFormat,
                                latitude = latLng.latitude,
                                longitude = latLng.longitude
                            )
                        )
                    }
                    // In trend mode the trailing digits are randomized again on every call rather
                    // than taken from jwdData. Index 2 is the combined "lat,lng" text.
                    if (this.isTrends && (this.value is List<*>) && (this.value as List<*>).size >= 3 && (this.jwdTrendsTime > 0) && (this.jwdTrendsCount > 0)) {
                        text = resetJWDByTrends(
                            this.value as List<*>,
                            this.jwdTrendsCount
                        )[2].toString()
                    } else {
                        if (this.value is List<*>) {
                            if ((this.value as List<*>).size >= 3) {
                                text = (this.value as List<*>)[2].toString()
                            }
                        }
                    }
                }
                5 -> {
                    // An empty value shows GlobalData's number joined with dashes. A list value is
                    // joined the same way, and any other value shows defaultValue.
                    if (this.value == null || this.value.toString().isEmpty()) {
                        text = GlobalData.mywatermarkNumber.joinWithDash()
                    } else {
                        if (this.value is MutableList<*>) {
                            val listValue = this.value as MutableList<*>
                            text = listValue.joinWithDash()
                        } else {
                            text = defaultValue
                        }
                    }
                }
                //选择地图
                12 -> {
                    // Returns the fixed label, or an empty string while the watermark is blocked;
                    // both bypass the default fallback.
                    return if (!WatermarkManager.instance.isBlocked())
                        "选择地图位置" else ""
                }
                //上班打卡
                19 -> {
                    // Expects "time,count". "08:30,0" gives the not-yet-photographed text with
                    // 08:30, and "08:30,3" gives the photographed-3 text. Any other shape,
                    // including null read as "null", gives the fixed 09:00 text.
                    val list = text.split(",")
                    if (list.size != 2) return "09:00上班,还没有拍照"
                    if (list[1] == "0") {
                        return list[0] + "上班,还没有拍照"
                    } else {
                        return list[0] + "上班,已拍" + list[1] + "张"
                    }
                }
                //车牌
                20 -> {
                    return PlateData.fromAny(this.value).daysText()
                }
                //手机型号
                27 -> {
                    // An empty value is filled with the upper-cased brand plus the model and
                    // stored, so brand "acme" with model "X1" becomes "ACME X1" and later calls
                    // reuse it.
                    if (this.value == null || this.value.toString().isEmpty()) {
                        val manufacturer = Build.BRAND?.uppercase(Locale.ROOT)
                        value = "$manufacturer ${Build.MODEL}"
                        text = value.toString()
                    } else {
                        text = this.value.toString()
                    }
                }
                //天气
                10 -> {
                    // Same shape as type 7 below, but falls back to defaultData2 instead of
                    // defaultData. A non-list value, even a non-empty String, shows defaultValue
                    // here, while stringValue would show the String.
                    text = ""
                    if (this.value == null || this.value == "") {
                        val modelWeather = GlobalData.myWatermarkWeather
                        modelWeather?.defaultData2?.let {
                            text = it
                        }
                    } else {
                        if (this.value is MutableList<*>) {
                            val tmpList = this.value as MutableList<*>
                            text = tmpList.joinWithSpace()
                        } else {
                            text = defaultValue
                        }
                    }
                }
                7 -> {
                    text = ""
                    if (this.value == null || this.value == "") {
                        val modelWeather = GlobalData.myWatermarkWeather
                        modelWeather?.defaultData?.let {
                            text = it
                        }
                    } else {
                        if (this.value is MutableList<*>) {
                            val tmpList = this.value as MutableList<*>
                            text = tmpList.joinWithSpace()
                        } else {
                            text = defaultValue
                        }
                    }
                }
                else -> {
                    // Speed text gets the unit appended once, so "12" becomes "12公里/小时". Text that
                    // already contains the unit is left alone.
                    if (isSpeed) {
                        if (text.isNotEmpty() && text != "null" && !text.contains("公里/小时")) {
                            text += "公里/小时"
                        }
                    }
                }
            }
            // An empty defaultValue still ends in the placeholder, so this method never returns
            // empty text from here.
            return if (text.isEmpty() || text == "null") {
                if (defaultValue.isNotEmpty()) defaultValue else "点击编辑本条内容"
            } else {
                text
            }
        } catch (ee: Exception) {
            ee.printStackTrace()
            return "点击编辑本条内容"
        }
    }

    /**
     * Converting a Double to Long first gives plain digits. 1.7E12 becomes "1700000000000" with 13
     * digits, whereas Double.toString would give "1.7E12" and fail both length checks.
     */
    private fun timeDigits(): String = (value as? Double)?.toLong()?.toString() ?: value.toString()

    /**
     * Walks the text right to left and replaces the first numberCount digits it meets with random
     * digits 0–9. Dots, signs, degree marks and letters are kept. "39.9042" with a count of 2
     * keeps "39.90" and ends in two random digits, which may match the old ones. If there are
     * fewer digits than the count, all digits are replaced.
     */
    private fun resetJwdEnd(value: String, numberCount: Int): String {
        val length = value.length
        val tempArray = Array<String?>(length) { null }
        var index = length - 1
        var count = numberCount
        for (i in index downTo 0) {
            while (true) {
                if (count > 0 && value[i].isDigit()) {
                    tempArray[i] = (Math.random() * 10).toInt().toString()
                    count--
                    break
                } else {
                    tempArray[i] = value[i].toString()
                    break
                }
            }
        }
        val buffer = StringBuffer()
        index = 0
        while (index < length) {
            buffer.append(tempArray[index])
            index++
        }
        return buffer.toString()
    }

    /**
     * Index 0 is latitude, 1 is longitude and 2 is the combined text, as built by
     * resetJWDByTrends. Null or empty jwdData, a null entry, or an index that throws all return
     * defaultValue.
     */
    fun getJwdValue(type: Int, defaultValue: String?): String? {
        return try {
            if (jwdData.isNullOrEmpty() || (jwdData?.size ?: -1) < type) {
                return defaultValue
            } else {
                if (this.jwdData?.get(type) != null) {
                    return jwdData?.get(type).toString()
                } else {
                    return defaultValue
                }
            }
        } catch (ee: Throwable) {
            defaultValue
        }
    }

    /**
     * Lists shorter than three are returned as they are. The third entry is rebuilt as the two
     * randomized parts joined by a comma, so the original combined text's layout is not kept.
     */
    fun resetJWDByTrends(value: List<*>, count: Int): List<*> {
        if (value.size < 3) return value
        val fLa = value[0]
        val fLon = value[1]
        val format1 = resetJwdEnd(fLa.toString(), count)
        val format2 = resetJwdEnd(fLon.toString(), count)
        return listOf(format1, format2, "$format1,$format2")
    }

    /**
     * Does nothing unless the switch is on, trends are enabled and trendsTime is positive. Type
     * 35, then the isHaiba key, then speed, then azimuth are checked in that order; other items
     * keep their value.
     */
    fun refreshTrends() {
        if (!this.isSwitch) return
        if (!this.isTrends) return
        if (this.trendsTime <= 0) return
        if (this.type == 35) {
            // The baseline is set once, from defaultValue parsed as Int or 50 when it is empty or
            // unparsable. It is never updated afterwards, so each refresh jitters around the same
            // center instead of drifting.
            if (tempValue == null) {
                if (this.defaultValue?.toString().isNullOrEmpty()) {
                    tempValue = 50
                } else {
                    tempValue = try {
                        defaultValue?.toString()?.toInt() ?: 50
                    } catch (ee: Throwable) {
                        50
                    }
                }
            }
            // Adds a random offset below trendsStep with a random sign. A baseline of 50 with step
            // 4, random 0.6 and a negative sign gives 47.6, which truncates to 47 and is clamped
            // to 1..99 before describeVolume.
            val newTemp = (tempValue ?: 50).toDouble() + Math.random() * (if (!Random.nextBoolean()) 1 else -1) * this.trendsStep
            this.value = newTemp.toInt().coerceAtLeast(1).coerceAtMost(99).describeVolume()
            return
        }
        if (isHaiba) {
            val originValue = tempValue
            // A baseline outside [trendsMin, trendsMax], or a missing one, is redrawn uniformly.
            // With min 100 and max 200 the new baseline falls in 100..199.
            var flag = if (originValue == null) false else originValue <= trendsMax && originValue >= trendsMin
            if (!flag) {
                tempValue = (Math.random() * (trendsMax - trendsMin)).toInt() + trendsMin
            }
            val dir = if (!Random.nextBoolean()) 1 else -1

            // getBoolean throws when the key is missing or not a boolean, which gives null. Null
            // steps by the full trendsStep, false by a tenth of it with an integer result, and
            // true by a tenth with one decimal.
            val decimal: Boolean? = try {
                extra?.getBoolean("isDecimalModel")
            } catch (e: Throwable) {
                null
            }
            if (decimal == null) {
                val originTemp = tempValue ?: 0
                // A baseline of 150, step 10, random 0.37 and a negative sign gives 146.3, which
                // truncates to 146 and shows "146米".
                value = "${(originTemp.toDouble() + Math.random() * dir * this.trendsStep).toInt().coerceAtLeast(trendsMin).coerceAtMost(trendsMax)}米"
            } else if (!decimal) {
                val originTemp = tempValue ?: 0
                value = "${(originTemp.toDouble() + Math.random() * dir * this.trendsStep / 10).toInt().coerceAtLeast(trendsMin).coerceAtMost(trendsMax)}米"
            } else {
                val haiba: Float = ((tempValue ?: 0) + Math.random() * dir * this.trendsStep / 10f).toFloat()
                val newHaiba = try {
                    // Locale.ROOT keeps '.' as the separator so toFloatOrNull can parse the text
                    // back. If parsing fails, the integer part is used. A baseline of 150 with
                    // offset +0.5 shows "150.5米".
                    val haibaStr = DecimalFormat("#.0", DecimalFormatSymbols(Locale.ROOT)).format(haiba)
                    haibaStr.toFloatOrNull() ?: (haiba.toInt().toFloat())
                } catch (ee: Throwable) {
                    haiba.toInt().toFloat()
                }
                value = "${newHaiba.coerceAtLeast(trendsMin.toFloat()).coerceAtMost(trendsMax.toFloat())}米"
            }

            return
        }
        if (isSpeed) {
            // Each mode draws whole tenths: 0 gives 0.0–0.9, 1 gives 1.0–2.9, 2 gives 3.0–9.9, 3
            // gives 20.0–29.9, 4 gives 40.0–79.9 and 5 gives 80.0–119.9. Any other trendsType
            // leaves value unchanged.
            when (trendsType) {
                0 -> {
                    this.value = "${((Math.random() * 10).toInt() / 10f)}公里/小时"
                }
                1 -> {
                    this.value = "${((Math.random() * 20).toInt() / 10f + 1)}公里/小时"
                }
                2 -> {
                    this.value = "${((Math.random() * 70).toInt() / 10f + 3)}公里/小时"
                }
                3 -> {
                    this.value = "${((Math.random() * 100).toInt() / 10f + 20)}公里/小时"
                }
                4 -> {
                    this.value = "${((Math.random() * 400).toInt() / 10f + 40)}公里/小时"
                }
                5 -> {
                    this.value = "${((Math.random() * 400).toInt() / 10f + 80)}公里/小时"
                }
            }
        } else if (isAzimuth) {
            // Sixteen sectors, each with a direction prefix and a whole-degree range. Sector 0
            // gives 0–21, 1 gives 22–40, 4 gives 88–112, 8 gives 178–201, 12 gives 270–295 and 15
            // gives 338–359. Any other trendsType leaves value unchanged.
            when (trendsType) {
                0 -> {
                    this.value = "北" + ((Math.random() * 22).toInt()) + "°"
                }
                1 -> {
                    this.value = "东北" + ((Math.random() * 19).toInt() + 22) + "°"
                }
                2 -> {
                    this.value = "东北" + ((Math.random() * 26).toInt() + 42) + "°"
                }
                3 -> {
                    this.value = "东" + ((Math.random() * 20).toInt() + 68) + "°"
                }
                4 -> {
                    this.value = "东" + ((Math.random() * 25).toInt() + 88) + "°"
                }
                5 -> {
                    this.value = "东南" + ((Math.random() * 20).toInt() + 113) + "°"
                }
                6 -> {
                    this.value = "东南" + ((Math.random() * 25).toInt() + 133) + "°"
                }
                7 -> {
                    this.value = "南" + ((Math.random() * 20).toInt() + 158) + "°"
                }
                8 -> {
                    this.value = "南" + ((Math.random() * 24).toInt() + 178) + "°"
                }
                9 -> {
                    this.value = "西南" + ((Math.random() * 20).toInt() + 202) + "°"
                }
                10 -> {
                    this.value = "西南" + ((Math.random() * 26).toInt() + 222) + "°"
                }
                11 -> {
                    this.value = "西" + ((Math.random() * 22).toInt() + 248) + "°"
                }
                12 -> {
                    this.value = "西" + ((Math.random() * 26).toInt() + 270) + "°"
                }
                13 -> {
                    this.value = "西北" + ((Math.random() * 20).toInt() + 296) + "°"
                }
                14 -> {
                    this.value = "西北" + ((Math.random() * 22).toInt() + 316) + "°"
                }
                15 -> {
                    this.value = "北" + ((Math.random() * 22).toInt() + 338) + "°"
                }
            }
        }
    }

    companion object {
        /**
         * Type 2 is the time type in getValue; these types are judged present in hasValue whatever
         * value holds.
         */
        private val notUseValueType = arrayOf(22, 2, 25)
    }
}

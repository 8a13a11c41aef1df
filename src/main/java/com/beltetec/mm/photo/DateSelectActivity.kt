/*
 * Builds watermark times for the number of photos given in the "item_count" extra. The first time
 * is picked by the user, and each later time is the previous one plus a random interval between
 * minInterval and maxInterval. firstTime, the two bounds and timeMap are shared state: the
 * first-time and interval pickers change them and then click createTime to regenerate every row,
 * while a row's own picker overwrites only its entry. On complete, the first time and all timeMap
 * entries go back as a JSON list under "time_list", and the bounds are saved to CameraSettings.
 */
package com.beltetec.mm.photo

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.gd.baselib.base.BaseActivity
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.databinding.ActivityPhotoMainDateSelectBinding
import com.beltetec.mm.databinding.ActivityPhotoMainDateSelectItemBinding
import com.beltetec.mm.utils.invisibleView
import com.beltetec.mm.utils.setDebouncedClickListener
import com.beltetec.mm.utils.showView
import com.beltetec.wms.fields.date.DatePickerPop
import com.beltetec.wms.utils.DateFormatUtils

import java.util.Calendar

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class DateSelectActivity : BaseActivity(), CoroutineScope {

    lateinit var binding: ActivityPhotoMainDateSelectBinding
    val itemHolders = ArrayList<TimeItemHolder>()
    private val scope = MainScope()
    var firstTime = Calendar.getInstance()
    /**
     * Milliseconds: 3661 s is 1 h 1 min 1 s, and 14399 s is 3 h 59 min 59 s. Stored settings
     * replace both values in initView.
     */
    var minInterval: Long = 3661 * 1000L
    var maxInterval: Long = 14399 * 1000L
    var itemCount: Int = 0
    /**
     * Keys are row indexes 0 to itemCount - 2; each value is the time in milliseconds of photo
     * index + 2.
     */
    var timeMap = HashMap<Int, Long>()

    override fun initView() {

        itemCount = intent?.getIntExtra("item_count", 0) ?: 0

        // A missing extra reads as 0, which leaves nothing to pick, so the screen closes at once.
        if (itemCount < 1) {
            finish()
            return
        }

        // This must run before the label updates and the first createTime click at the end of
        // initView, so those use the stored bounds.
        CameraSettings.let {
            minInterval = it.getLongByKey("date_select_min_value", minInterval)
            maxInterval = it.getLongByKey("date_select_max_value", maxInterval)
        }

        binding.ivBack.setOnClickListener {
            finish()
        }

        // The result list holds firstTime at index 0, then timeMap[0] to timeMap[itemCount - 2].
        // If any entry is missing, a toast asks the user to generate times and the screen stays
        // open. With itemCount 1 the loop is empty and the list holds only the first time.
        binding.complete.setOnClickListener {
            val list = mutableListOf<Long>()
            list.add(0, firstTime.timeInMillis)
            for (i in 0 until itemCount - 1) {
                val time = timeMap[i]
                if (time == null) {
                    ToastUtils.showLong("请生成水印时间")
                    return@setOnClickListener
                }
                list.add(time)
            }
            CameraSettings.let {
                it.putLongByKey("date_select_min_value", minInterval)
                it.putLongByKey("date_select_max_value", maxInterval)
            }
            val intent = Intent().apply {
                putExtra("time_list", GsonUtils.toJson(list))
            }
            setResult(RESULT_OK, intent)
            finish()
        }

        binding.firstTimeItem.text = DateFormatUtils.format(
            firstTime,
            "yyyy-MM-dd  HH:mm:ss"
        )

        binding.firstTimeItemGroup.setDebouncedClickListener {

            this@DateSelectActivity.lifecycleScope.launch {
                // showWithResult suspends until the picker closes; a null result leaves the
                // current first time unchanged.
                val result =
                    DatePickerPop(this@DateSelectActivity, firstTime).showWithResult() ?: return@launch
                firstTime = result
                binding.firstTimeItem.text = DateFormatUtils.format(
                    firstTime,
                    "yyyy-MM-dd  HH:mm:ss"
                )

                // Regenerating replaces every later time, including rows the user set by hand.
                binding.createTime.performClick()

            }
        }

        binding.minGroup.setOnClickListener {
            this@DateSelectActivity.lifecycleScope.launch {
                // The false flag marks this as the minimum picker; both current bounds are passed
                // to it.
                val result = IntervalPickerPop(this@DateSelectActivity, false, minInterval, maxInterval).showWithResult()
                    ?: return@launch
                minInterval = result
                updateMinIntervalView()
                binding.createTime.performClick()
            }
        }

        binding.maxGroup.setOnClickListener {
            this@DateSelectActivity.lifecycleScope.launch {
                val result = IntervalPickerPop(this@DateSelectActivity, true, minInterval, maxInterval).showWithResult()
                    ?: return@launch
                maxInterval = result
                updateMaxIntervalView()
                binding.createTime.performClick()
            }
        }

        // Each following time is the previous one plus a random interval between min and max
        binding.createTime.setDebouncedClickListener {
            // Empty when itemCount is 1, because rebuildItemHolders returns early and no rows
            // exist.
            if (itemHolders.isEmpty()) {
                return@setDebouncedClickListener
            }
            // Times are cumulative: each row adds its interval to the previous row's time, not to
            // firstTime.
            var timeInMillis = firstTime.timeInMillis
            timeMap.clear()
            itemHolders.forEachIndexed { index, viewHolder ->
                val randomInterval = ((maxInterval - minInterval) * Math.random()).toLong() + minInterval
                timeInMillis += randomInterval
                timeMap[index] = timeInMillis
                viewHolder.bind(timeInMillis, randomInterval, index)
            }
        }

        updateMaxIntervalView()
        updateMinIntervalView()
        rebuildItemHolders()

        binding.createTime.performClick()
    }

    override fun initData() {
    }

    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    override fun bindingRoot(): View {
        binding = ActivityPhotoMainDateSelectBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Adds one row per photo after the first, each shown blank through the (-1, -1) sentinel until
     * createTime fills it.
     */
    fun rebuildItemHolders() {

        if (itemCount == 1) return

        val count = itemCount - 1
        itemHolders.clear()
        timeMap.clear()
        for (i in 0 until count) {
            val holder = TimeItemHolder(binding.otherTime)
            holder.bind(-1, -1, i)
            binding.otherTime.addView(holder.binding.root)
            itemHolders.add(holder)
        }
    }

    /**
     * Splits the interval into whole days, hours, minutes and seconds and drops any leftover
     * milliseconds. For example, 14399000 shows as 0 days, 3 hours, 59 minutes and 59 seconds.
     */
    fun updateMaxIntervalView() {
        var intervalMs = maxInterval

        val dayMs = 24 * 60 * 60 * 1000L
        val hourMs = 60 * 60 * 1000L
        val minuteMs = 60 * 1000L

        val day = intervalMs / dayMs
        intervalMs -= dayMs * day
        val hour = intervalMs / hourMs
        intervalMs -= hourMs * hour
        val minute = intervalMs / minuteMs
        intervalMs -= (minuteMs * minute)
        val second = intervalMs / 1000

        binding.max00.text = "${day}天"
        binding.max01.text = "${hour}时"
        binding.max02.text = "${minute}分"
        binding.max03.text = "${second}秒"
    }

    /**
     * Uses the same split as the maximum; 3661000 shows as 0 days, 1 hour, 1 minute and 1 second.
     */
    fun updateMinIntervalView() {
        var intervalMs = minInterval

        val dayMs = 24 * 60 * 60 * 1000L
        val hourMs = 60 * 60 * 1000L
        val minuteMs = 60 * 1000L

        val day = intervalMs / dayMs

        intervalMs -= dayMs * day

        val hour = intervalMs / hourMs

        intervalMs -= hourMs * hour

        val minute = intervalMs / minuteMs

        intervalMs -= (minuteMs * minute)

        val second = intervalMs / 1000

        binding.min00.text = "${day}天"
        binding.min01.text = "${hour}时"
        binding.min02.text = "${minute}分"
        binding.min03.text = "${second}秒"
    }

    /**
     * An inner class, so a row can read and write the activity's timeMap and launch on its
     * lifecycleScope.
     */
    inner class TimeItemHolder(parent: ViewGroup) {
        val binding = ActivityPhotoMainDateSelectItemBinding.inflate(LayoutInflater.from(parent.context))

        /**
         * Set by bind, so the click handler knows which timeMap entry this row owns.
         */
        var position: Int = -1

        init {
            binding.firstTimeItemGroup.setOnClickListener {
                this@DateSelectActivity.lifecycleScope.launch {
                    val oldTime = timeMap[position]
                    // The picker opens at the row's current time, or at the present time when the
                    // row has none.
                    val calendar = Calendar.getInstance().apply { oldTime?.let { timeInMillis = it } }
                    val result = DatePickerPop(this@DateSelectActivity, calendar).showWithResult() ?: return@launch
                    timeMap.put(position, result.timeInMillis)
                    // Passing interval -1 hides the random-interval label, because a hand-picked
                    // time has no generated interval.
                    bind(result.timeInMillis, -1, position)
                }
            }
        }

        /**
         * A time and interval of both -1 means a blank row; an interval of -1 alone shows the time
         * without the label. The name counts from 2 because the first photo's time is shown
         * separately.
         */
        fun bind(time: Long, interval:Long, index: Int) {
            position = index
            binding.itemName.text = "第${index + 2}张水印时间"
            if (time == -1L && interval == -1L) {
                binding.itemTop.invisibleView()
                binding.itemValue.text = ""
            } else {
                if (interval == -1L) {
                    binding.itemTop.invisibleView()
                } else {
                    binding.itemTop.showView()
                    val hourMs = 60 * 60 * 1000L
                    val minuteMs = 60 * 1000L
                    // Hours are not split into days, so 25 h shows as 25 hours. For example,
                    // 9030000 gives 2 h, a remainder of 1830000 gives 30 min, and the rest gives
                    // 30 s.
                    val hour = interval / hourMs
                    val temp = interval - hour * hourMs
                    val minute = temp / minuteMs
                    val second = (temp - minuteMs * minute) / 1000
                    binding.itemTop.text = "随机间隔:${hour}小时${minute}分${second}秒"
                }
                binding.itemValue.text = DateFormatUtils.format(
                    Calendar.getInstance().apply { setTimeInMillis(time) },
                    "yyyy-MM-dd  HH:mm:ss"
                )
            }
        }

    }
}

/*
 * A full-screen popup that lets the user type a keyword and pick a place, finishing with the
 * chosen SearchPoiItem as its result. Each text change writes to keyword, which is debounced by
 * 300 ms and switch-mapped to a coroutine that queries AmapHelper near the current location. The
 * result list starts with a row for the raw typed text. Helper chips insert text at the cursor and
 * are shown only while the keyboard is taller than 50 dp, and tapping outside the input hides the
 * keyboard.
 */
package com.beltetec.wms.fields.address

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.switchMap
import com.chad.library.adapter.base.BaseQuickAdapter
import com.beltetec.mm.App
import com.beltetec.mm.R
import com.beltetec.mm.databinding.WmsActivityAddressSearchBinding
import com.beltetec.mm.utils.dpToPx
import com.beltetec.mm.utils.setDebouncedClickListener
import com.beltetec.wms.core.VBFullScreenPop
import com.beltetec.wms.fields.latlng.LatLngProvider
import com.lxj.xpopup.util.KeyboardUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AddressSearch(context: Context) :
    VBFullScreenPop<WmsActivityAddressSearchBinding, SearchPoiItem>(
        context,
        WmsActivityAddressSearchBinding::inflate
    ) {
    /**
     * This starts as an empty string, so on creation the debounced chain fires once after 300 ms
     * and sets an empty list.
     */
    private val keyword = MutableLiveData("")

    /**
     * This is lazy, so it is built on first use in onCreate, by either the text watcher or the
     * dataList assignment. The inflated empty view shows whenever the list is empty.
     */
    private val searchAdapter: SearchAdapter by lazy {
        SearchAdapter().apply {
            setOnItemClickListener(::handleItemClick)
            val emptyLayout = LayoutInflater.from(context).inflate(R.layout.empty_view, null)
            setEmptyView(emptyLayout)
        }
    }

    /**
     * Each debounced keyword gets a new LiveData, and switchMap stops observing the previous one,
     * so an earlier search that finishes late never reaches the adapter. For example, "abc" with
     * two hits yields three rows: the typed-text row with a null first field, then the two hits.
     */
    private val searchResults: LiveData<List<SearchPoiItem>> =
        keyword.debounce(300L, lifecycleScope).switchMap { keyword ->
            MutableLiveData<List<SearchPoiItem>>().also { liveData ->
                lifecycleScope.launch {
                    if (keyword.isNullOrBlank()) {
                        liveData.value = arrayListOf()
                    } else {
                        // A null search result becomes an empty list, so the typed-text row still
                        // appears on its own.
                        val searchResults = AmapHelper.searchKeyPoi(
                            context, keyword, LatLngProvider.currentLocation()
                        ).orEmpty()
                        liveData.value =
                            mutableListOf(
                                SearchPoiItem(null, keyword, "\u7528\u6237\u8f93\u5165\u4f4d\u7f6e")
                            ) + searchResults
                    }
                }
            }
        }

    private fun handleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Out-of-range positions give null and do nothing; otherwise the row finishes the popup
        // with that item.
        adapter.getItemOrNull(position)?.let { it as SearchPoiItem }?.let(::finishWithResult)
    }

    override fun onCreate() {
        super.onCreate()

        viewBinding.tvCancel.setDebouncedClickListener { dismiss() }

        val fontFile = "fonts/HYQiHeiX2-55W.otf"
        val typeface = Typeface.createFromAsset(context.assets, fontFile)
        viewBinding.keywordInput.typeface = typeface

        viewBinding.keywordInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Non-blank text at once replaces the list with only the typed-text row, so
                // something shows before the debounce and search complete. Blank text leaves the
                // old list until the debounced empty result arrives.
                s?.takeIf { it.isNotBlank() }?.let {
                    searchAdapter.setList(
                        mutableListOf(
                            SearchPoiItem(null, it.toString(), "\u7528\u6237\u8f93\u5165\u4f4d\u7f6e")
                        )
                    )
                }
                keyword.value = s?.toString() ?: ""
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        viewBinding.keywordInput.setOnFocusChangeListener(::hideKeyboardOnFocusLost)
        viewBinding.keywordInput.requestFocus()

        viewBinding.dataList.adapter = searchAdapter
        searchResults.observe(this) {
            searchAdapter.setList(it)
        }

        // Every child of inputHelper is cast to TextView, so any other view type there throws.
        viewBinding.inputHelper.children.map { it as TextView }.forEach {
            it.setOnClickListener { it1 -> insertHelperText(it, it1) }
        }
    }

    private fun hideKeyboardOnFocusLost(view: View, hasFocus: Boolean) {
        if (hasFocus.not()) KeyboardUtils.hideSoftInput(view)
    }

    /**
     * This inserts the tapped chip's text at the cursor of whichever EditText holds focus. If
     * focus is on anything else, nothing happens.
     */
    private fun insertHelperText(tv: TextView, view: View) {
        viewBinding.root.findFocus()?.let { it as? EditText }?.apply {
            text.insert(selectionStart, tv.text)
        }
    }

    override fun onKeyboardHeightChange(height: Int) {
        // A keyboard up to 50 dp tall, including zero when it closes, hides the helper bar.
        viewBinding.inputHelper.visibility =
            if (height > App.context.dpToPx(50f)) View.VISIBLE else View.GONE
    }

    /**
     * This Rect is reused across touches to avoid allocating one per event.
     */
    private val visibleRect = Rect()
    /**
     * On ACTION_DOWN with an EditText focused, taps inside that field or the helper bar keep the
     * keyboard open. Any other tap hides it and moves focus to the root. The event is always
     * passed on to super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            this.findFocus()?.let {
                if (it is EditText) {
                    it.getGlobalVisibleRect(visibleRect)
                    if (visibleRect.contains(ev.x.toInt(), ev.y.toInt())) return@let
                    viewBinding.inputHelper.getGlobalVisibleRect(visibleRect)
                    if (visibleRect.contains(ev.x.toInt(), ev.y.toInt())) return@let

                    com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(it)
                    viewBinding.root.requestFocus()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Emits the latest value of the source only after it has stayed unchanged for [duration] ms.
     */
    fun <T> LiveData<T>.debounce(
        duration: Long = 1000L,
        coroutineScope: CoroutineScope
    ): MediatorLiveData<T> {
        val mld = MediatorLiveData<T>()
        val source = this
        var job: Job? = null
        // Each source change cancels the pending job and restarts the delay. The value is read
        // from source when the delay ends, so "a" then "ab" within the window emits "ab" once.
        mld.addSource(source) {
            job?.cancel()
            job = coroutineScope.launch {
                delay(duration)
                mld.value = source.value
            }
        }
        return mld
    }
}

package com.beltetec.wms.fields.latlng

import android.text.InputFilter
import android.widget.EditText
import com.blankj.utilcode.util.KeyboardUtils

/**
 * 输入过滤：type 1 keeps emoji (surrogate pairs) out of a field; type 2 also keeps it on one line.
 * The filter leaves the field's other filters (such as a length cap) in place.
 */
object EditTextFilters {
    private class Filter(val type: Int) : InputFilter {
        override fun filter(source: CharSequence, start: Int, end: Int, dest: android.text.Spanned, dstart: Int, dend: Int): CharSequence? {
            val kept = StringBuilder()
            source.subSequence(start, end).codePoints().forEach { cp ->
                if (Character.charCount(cp) == 1 && !(type == 2 && (cp == '\n'.code || cp == '\r'.code))) kept.appendCodePoint(cp)
            }
            return if (kept.length == end - start) null else kept
        }
    }

    fun applyFilter(editText: EditText, type: Int = 1) {
        editText.filters = editText.filters.filterNot { it is Filter }.toTypedArray() + Filter(type)
    }

    fun clearFilter(editText: EditText) {
        editText.filters = editText.filters.filterNot { it is Filter }.toTypedArray()
    }
}

fun EditText.addInputFilter() = EditTextFilters.applyFilter(this)

fun applyInputFilter(editText: EditText) = EditTextFilters.applyFilter(editText)

/** Focus with the cursor after the text and the keyboard up. */
fun EditText.requestEditFocus() {
    requestFocus()
    setSelection(text?.length ?: 0)
    KeyboardUtils.showSoftInput(this)
}

fun EditText.requestInputFocus() = requestEditFocus()

fun EditText.setupEditText() = requestEditFocus()

/** Focus with the whole text selected, so typing replaces it. */
fun EditText.selectRange() {
    requestFocus()
    setSelection(0, text?.length ?: 0)
    KeyboardUtils.showSoftInput(this)
}

/*
 * Inflates the tag editor's binding, attaches CharLimitWatcher to its input, and types text. The
 * counter shows length/2, and text longer than two characters is cut to its first two.
 */
package com.beltetec.wms.fields.tag

import android.view.LayoutInflater
import com.beltetec.mm.databinding.TagEditBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CharLimitWatcherTest {
    @Test
    fun tagIsCutToTwoCharacters() {
        val context = RuntimeEnvironment.getApplication()
        // The binding's widgets need an AppCompat theme to inflate under a plain Application.
        context.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val binding = TagEditBinding.inflate(LayoutInflater.from(context))
        binding.tagValue.addTextChangedListener(CharLimitWatcher(binding))
        binding.tagValue.setText("质")
        assertEquals("1/2", binding.tagCount.text.toString())
        binding.tagValue.setText("质检员")
        assertEquals("质检", binding.tagValue.text.toString())
        // The counter reads 2/2 rather than 3/2, so the count is taken after the cut.
        assertEquals("2/2", binding.tagCount.text.toString())
    }
}

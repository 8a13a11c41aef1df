/*
 * Fills UserCardActivity's name and team, turns on their switches and saves, then checks the
 * result three ways: UserCardManager.loadUserData, the card binding inflated for the watermark,
 * and a second activity prefilled from storage. MMKV is initialised first because the saved card
 * is read back through it.
 */
package com.beltetec.mm.page.edit.user

import android.view.View
import com.beltetec.mm.R
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserCardActivityTest {
    @Test
    fun filledCardIsSavedAndShown() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(UserCardActivity::class.java).setup().get()
        activity.findViewById<android.widget.EditText>(R.id.name).setText("张三丰")
        activity.findViewById<android.widget.EditText>(R.id.team).setText("质检一组")
        activity.findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switch_name).isChecked = true
        activity.findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switch_team).isChecked = true
        activity.findViewById<View>(R.id.tv_save).performClick()
        // Saving finishes the activity.
        assertTrue(activity.isFinishing)

        val saved = UserCardManager.loadUserData()
        assertEquals("张三丰", saved.showName)
        assertEquals("质检一组", saved.team)
        // Only the name and team switches were turned on, so the phone flag stays off.
        assertTrue(saved.nameEnable && saved.teamEnable && !saved.phoneEnable)
        // the card on the watermark (UserCardStore inflates it this way)
        val card = UserCardManager.inflateBinding(activity)
        assertEquals(View.VISIBLE, card.root.visibility)
        assertEquals("张三丰", card.group2Item1.text.toString())
        assertEquals("质检一组", card.group2Item3.text.toString())

        // a second visit shows what was saved
        val again = Robolectric.buildActivity(UserCardActivity::class.java).setup().get()
        assertEquals("张三丰", again.findViewById<android.widget.EditText>(R.id.name).text.toString())
    }
}

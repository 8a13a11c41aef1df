/*
 * Exercises the album picker against a fake media store filled by albumPicture with tiny JPEGs.
 * albumPicture sets each picture's folder and DATE_ADDED columns. The first test lets
 * PhotoSelectActivity load the store and checks newest-first order. It then picks two rows and
 * checks the intent that starts the batch editor. The second test inflates the picker layout in a
 * bare activity and walks MediaChooseView from the all-pictures folder to one folder, then hands a
 * single pick to the listener. Each test registers TestMediaProvider under MediaStore.AUTHORITY
 * before inserting, since the inserts go through the content resolver.
 */
package com.beltetec.mm.photo

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltetec.mm.R
import com.beltetec.mm.databinding.ActivityPhotoChooseBinding
import com.beltetec.mm.media.MediaChooseView
import com.beltetec.mm.media.PhotoItem
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.page.video.TestMediaProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files
import java.time.Duration

/** The album picker as OpenAlbumCoroutine opens it: the album's images listed, several chosen for the batch editor. */
@RunWith(RobolectricTestRunner::class)
class PhotoSelectActivityTest {

    /** An 8×8 JPEG written to [file] and put in the album's folder [folder], added at second [i]; returns its path. */
    private fun albumPicture(file: File, folder: String, i: Int): String {
        // The pixels of these pictures are never asserted on here; eight by eight only has to
        // decode.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        RuntimeEnvironment.getApplication().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, file.path)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, folder)
            // BUCKET_ID is the folder name's hashCode, so pictures given the same folder share one
            // bucket.
            put(MediaStore.MediaColumns.BUCKET_ID, folder.hashCode())
            // Adding i seconds makes later pictures newer: IMG_3 gets the largest value and is
            // listed first.
            put(MediaStore.MediaColumns.DATE_ADDED, 1_700_000_000L + i)
        })
        return file.path
    }

    @Test
    fun listsTheAlbumAndOpensTheBatchEditorWithTheChosenPaths() {
        CameraSettings.setPrivacyAgree(true)
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(TestMediaProvider::class.java, MediaStore.AUTHORITY)
        val dir = Files.createTempDirectory("DCIM").toFile()
        val paths = (1..3).map { i -> albumPicture(File(dir, "IMG_$i.jpg"), "Camera", i) }

        val activity = Robolectric.buildActivity(PhotoSelectActivity::class.java, Intent(app, PhotoSelectActivity::class.java)).setup().get()
        // Advances the main looper in 100 ms steps with a short real sleep, so an album load on
        // another thread can reach the adapter.
        repeat(100) {
            if (activity.adapter.items.size == 3) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // newest first
        assertEquals(paths.reversed(), activity.adapter.items.map { it.path })

        val grid = activity.binding.photoRecyclerView
        // Positions index the newest-first list: 2 is IMG_1 (paths[0]) and 0 is IMG_3 (paths[2]).
        // Picking in that order is the order expected in path_list below.
        for (position in listOf(2, 0)) {
            // Holders are created and bound by hand instead of waiting for the grid's layout;
            // viewType 0 is passed for each one.
            val holder = activity.adapter.createViewHolder(grid, 0)
            activity.adapter.bindViewHolder(holder, position)
            holder.binding.itemImage.performClick()
        }
        // The complete button's label carries the number picked, here 2.
        assertEquals("完成(2)", activity.binding.complete.text.toString())
        activity.binding.complete.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(app).nextStartedActivity
        // next is null when nothing was started; the ?. chain turns that into a failed comparison
        // instead of an exception.
        assertEquals(EditPhotoListActivity::class.java.name, next?.component?.className)
        assertEquals(listOf(paths[0], paths[2]), next.getStringArrayListExtra("path_list"))
        // The picker finishes itself after handing off the paths.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun mediaChooseViewShowsAFoldersPhotosAndHandsOnThePick() {
        Robolectric.setupContentProvider(TestMediaProvider::class.java, MediaStore.AUTHORITY)
        val dir = Files.createTempDirectory("DCIM").toFile()
        albumPicture(File(dir, "IMG_1.jpg"), "Camera", 1)
        // One picture in Camera and one in Screenshots, so the all-pictures entry counts 2 and
        // each folder counts 1.
        val shot = albumPicture(File(dir, "SHOT_1.jpg"), "Screenshots", 2)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Inflating the picker layout yields the MediaChooseView with its header, folder list and
        // grid, without PhotoSelectActivity.
        val view = ActivityPhotoChooseBinding.inflate(activity.layoutInflater).also { activity.setContentView(it.root) }.mediaView
        val picked = mutableListOf<String?>()
        view.setMediaChooseListener(object : MediaChooseView.OnMediaSelectListener {
            override fun onMediaSelect(mediaItem: PhotoItem) { picked.add(mediaItem.path) }
        })
        // Lets the view's album load deliver before the grid count is read.
        shadowOf(Looper.getMainLooper()).idle()
        val folders = view.findViewById<RecyclerView>(R.id.rv_head)
        val grid = view.findViewById<RecyclerView>(R.id.rv_media)
        val title = view.findViewById<View>(R.id.view_media_header).findViewById<TextView>(R.id.tv_title)
        // the first folder (all pictures) is shown; a tap on the title opens the list, which names both folders after it
        assertEquals(2, grid.adapter!!.itemCount)
        view.findViewById<View>(R.id.view_media_header).performClick()
        // Gives the folder list 300 ms of looper time, so its rows are laid out before
        // findViewHolderForAdapterPosition reads them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(listOf("所有图片(2)", "Camera(1)", "Screenshots(1)"), (0..2).map { folders.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_title).text.toString() })
        assertEquals("所有图片", title.text.toString())

        // Position 2 is Screenshots, after the all-pictures entry and Camera.
        folders.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Screenshots", title.text.toString())
        assertEquals(1, grid.adapter!!.itemCount)
        // Selecting the folder's only picture and pressing next should hand exactly the SHOT_1
        // path to the listener.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        view.findViewById<View>(R.id.tv_next).performClick()
        assertEquals(listOf(shot), picked)
    }
}

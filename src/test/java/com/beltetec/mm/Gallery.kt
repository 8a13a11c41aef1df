/*
 * Test helpers that take the app through picking a picture from the phone album and cropping it,
 * used in the order shown. albumWith fills a media provider with one PNG row and grants the read
 * permissions. pickInGallery opens the gallery screen that the last tap started, waits for its
 * grid, ticks the picture and confirms. cropAsUCrop answers the crop request the caller started
 * for a result.
 */
package com.beltetec.mm

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.beltetec.mm.page.video.TestMediaProvider
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.yalantis.ucrop.UCrop
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The album holding [picture] (as a PNG), with the read permissions PictureSelector asks for granted. */
fun albumWith(picture: Bitmap) {
    val app = RuntimeEnvironment.getApplication()
    // Registering the provider under MediaStore.AUTHORITY routes the content resolver's
    // media-store calls to TestMediaProvider.
    val album = Robolectric.setupContentProvider(TestMediaProvider::class.java, MediaStore.AUTHORITY)
    val uri = app.contentResolver.insert(MediaStore.Files.getContentUri("external"), ContentValues().apply {
        put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        put(MediaStore.MediaColumns.DISPLAY_NAME, "picture.png")
        put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, "Camera")
        put(MediaStore.MediaColumns.BUCKET_ID, 1L)
        put(MediaStore.MediaColumns.WIDTH, picture.width)
        put(MediaStore.MediaColumns.HEIGHT, picture.height)
        put(MediaStore.MediaColumns.SIZE, 50_000L)
        put(MediaStore.MediaColumns.DATE_ADDED, 1_700_000_000L)
    })!!
    // album.file gives the file for the new row's id, and the PNG bytes are written there.
    val file = album.file(ContentUris.parseId(uri))
    file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    // single() requires the album to hold exactly this one row; the DATA column then points that
    // row at the written file.
    album.rows.values.single().put(MediaStore.MediaColumns.DATA, file.path)
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
}

/** The gallery (PictureSelector) the last tap opened: its picture ticked, then 完成. */
fun pickInGallery(): PictureSelectorSupporterActivity {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    assertEquals(PictureSelectorSupporterActivity::class.java.name, intent?.component?.className)
    val gallery = Robolectric.buildActivity(PictureSelectorSupporterActivity::class.java, intent).setup().get()
    // Flattens the view tree depth-first, each group listed before its children.
    fun views(v: View): List<View> = if (v is ViewGroup) listOf(v) + v.children.flatMap { views(it) } else listOf(v)
    val check = { views(gallery.window.decorView).firstOrNull { it.id == com.luck.picture.lib.R.id.btnCheck && it.isShown } }
    // Polls up to 100 times, advancing the looper 100 ms each round, until a visible check button
    // appears.
    for (i in 0 until 100) {
        if (check() != null) break
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
    // If no check button ever showed, the !! fails the test here.
    check()!!.performClick()
    views(gallery.window.decorView).first { it.id == com.luck.picture.lib.R.id.ps_complete_select }.performClick()
    return gallery
}

/**
 * uCrop's screen as [from] started it for a result (it can't run here: old support library, native crop):
 * the cropped [picture] written to its output and handed back as uCrop answers. Returns the output file.
 */
fun cropAsUCrop(from: Activity, picture: Bitmap): File {
    val crop = shadowOf(from).nextStartedActivityForResult.intent
    assertEquals("com.yalantis.ucrop.UCropActivity", crop.component?.className)
    // The picture is written to the output URI that the crop request names, as the crop screen
    // would do.
    val out = crop.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
    File(out.path!!).outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    // Delivers RESULT_OK with the output URI and the picture's size back to from, matching the
    // request it started.
    shadowOf(from).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out)
        .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, picture.width).putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, picture.height))
    return File(out.path!!)
}

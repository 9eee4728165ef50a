/*
 * Generates a picture through DesignerViewModel against the local server, then opens
 * DesignerImagePreviewActivity on its URL. It checks that the full-size image is shown and saved
 * to the media store, and that a second save gets a distinct file name. The view model's
 * generateFlow is collected into a list so the test can wait for a Success and take the first
 * image's URL from its TemplateItem. Saves go through a GalleryProvider registered under the media
 * authority, which lets the test query and open the saved images through the content resolver.
 */
package com.melvovan.drararix.module.main.ui.designer

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Looper
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import app.batch.TemplateItem
import app.designer.DesignerViewModel
import com.melvovan.drararix.module.cutout.ui.resize.idleUntil
import kotlinx.coroutines.launch
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import result.CutoutResult
import start.GalleryProvider

@RunWith(RobolectricTestRunner::class)
class DesignerImagePreviewActivityTest {
    @Test
    fun generatedPictureShowsFullSizeAndSaves() {
        LocalServer.start()
        val app = RuntimeEnvironment.getApplication()
        // The provider has to be registered before any save, or the activity's insert into
        // MediaStore would have no provider to reach.
        Robolectric.setupContentProvider(GalleryProvider::class.java, "media")
        val vm = DesignerViewModel()
        val states = mutableListOf<CutoutResult<*>>()
        // Collection starts before startGenerateImage so that every state, including the Success,
        // is recorded.
        vm.viewModelScope.launch { vm.generateFlow.collect { states += it } }
        // The 16:9 ratio is what makes the saved picture 1024 by 576 below: 1024 / 16 * 9 = 576.
        vm.startGenerateImage(6, "a red chair", "16:9", "normal", emptyList())
        idleUntil { states.any { it is CutoutResult.Success } }
        // Only the first image of the generated item is previewed.
        val url = ((states.first { it is CutoutResult.Success } as CutoutResult.Success<*>).data as TemplateItem)
            .images!![0].url

        // The extras that the AI tools tab's OpenImagePreviewAction gives a picture of its history.
        val intent = Intent(app, DesignerImagePreviewActivity::class.java)
            .putExtra("key_image_url", url).putExtra("key_show_ai_gen", true).putExtra("key_model_type", 6)
        val activity = Robolectric.buildActivity(DesignerImagePreviewActivity::class.java, intent).setup().get()
        // Waiting for an intrinsic width of 1024 means the full-size picture is on screen before
        // the save is pressed.
        idleUntil { activity.binding.resultImageIv.drawable?.intrinsicWidth == 1024 }

        activity.binding.saveBtn.performClick()
        // saveDialogShown marks the end of the save. The extra idle that follows lets any posted
        // work after the dialog run before the store is read.
        idleUntil { activity.saveDialogShown }
        shadowOf(Looper.getMainLooper()).idle()
        // The first row's _ID is appended to the external images URI to build the content URI of
        // the saved picture.
        val uri = app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!
            .use { it.moveToFirst(); MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon()
                .appendPath(it.getLong(it.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)).toString()).build() }
        val saved = app.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        // The saved file keeps the full generated size, not a scaled-down copy.
        assertEquals(listOf(1024, 576), listOf(saved.width, saved.height))

        // A second save of the picture lands in a file of its own, under another name.
        val again = Robolectric.buildActivity(DesignerImagePreviewActivity::class.java, intent).setup().get()
        idleUntil { again.binding.resultImageIv.drawable?.intrinsicWidth == 1024 }
        again.binding.saveBtn.performClick()
        idleUntil { again.saveDialogShown }
        val projection = arrayOf(MediaStore.MediaColumns.DISPLAY_NAME)
        // Only DISPLAY_NAME is projected, and every row is read into a list.
        val names = app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null)!!
            .use { c -> List(c.count) { c.moveToPosition(it); c.getString(0) } }
        // Two rows with different names give a set of 2. A second save that reused the first name
        // would collapse the set to 1.
        assertEquals(2, names.toSet().size)
    }
}

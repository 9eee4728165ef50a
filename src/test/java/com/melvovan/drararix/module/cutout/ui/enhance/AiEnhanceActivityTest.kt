/*
 * Runs one end-to-end Robolectric test of the AI enhance flow against the local server. A 20x10
 * picture is placed in the shared app state, and the enhance screen's view model enhances it. The
 * result screen must then show and save a 40x20 copy. Order matters: the server and gallery
 * provider start first, and the picked item goes into AppStateHolder before the activity is built.
 * The result activity is built only after the enhance screen has started it and stored the
 * enhanced bitmap on that same shared item. The test ends by polling an unknown task to check the
 * SDK's error code.
 */
package com.melvovan.drararix.module.cutout.ui.enhance

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.provider.MediaStore
import androidx.lifecycle.ViewModelProvider
import app.cutout2.CutoutException
import app.cutout4.BatchEnhanceItem
import app.enhance.AiEnhanceViewModel
import app.enhance.enhanceImage
import com.melvovan.drararix.module.cutout.ui.resize.idleUntil
import com.melvovan.drararix.module.cutout.ui.resize.picture
import cutout.CutoutSdk
import cutout.repository.AppStateHolder
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import result.CutoutResult
import start.GalleryProvider

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AiEnhanceActivityTest {

    @Test
    fun theEnlargedPictureShowsOverItsOriginalAndIsSaved() {
        // Started first so the enhance request and the poll at the end have a server to reach.
        LocalServer.start()
        val app = RuntimeEnvironment.getApplication()
        // Registers the gallery provider under MediaStore's "media" authority, so the result
        // screen's save and the query below resolve to it.
        Robolectric.setupContentProvider(GalleryProvider::class.java, "media")
        val uri = picture("ai_enhance.png", 20, 10)
        val source = BitmapFactory.decodeFile(uri.path)
        // The enhance screen reads its picture from this shared holder, so the item is set before
        // the activity is built. The two zeros and the decoded source go into the item as given.
        AppStateHolder.getInstance().enhanceItem = BatchEnhanceItem("picked", uri, 0, 0, source)
        val activity = Robolectric.buildActivity(AiEnhanceActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[AiEnhanceViewModel::class.java]

        // A new user's Create stops at the login gate; the test enhances behind it, as the button does.
        activity.binding.createBtn.performClick()
        // Still Idle after the tap shows the click alone did not start an enhancement.
        assertTrue(viewModel.uiState.value is CutoutResult.Idle)
        viewModel.enhanceImage(activity.imageUri, 0)
        // peekNextStartedActivity leaves the intent queued, so started() can be read again after
        // the wait.
        val started = { shadowOf(activity).peekNextStartedActivity() }
        idleUntil { started() != null }
        assertEquals(AiEnhanceResultActivity::class.java.name, started()!!.component!!.className)
        val item = AppStateHolder.getInstance().enhanceItem!!
        val enhanced = item.enhanceBitmap!!
        // Each side is doubled: the 20x10 source comes back 40x20, while the item's source bitmap
        // stays 20x10.
        assertEquals(listOf(20, 10, 40, 20), listOf(item.srcBitmap!!.width, item.srcBitmap!!.height, enhanced.width, enhanced.height))

        // The Intent carries no extras, so what this screen shows below comes from the shared
        // holder's item.
        val result = Robolectric.buildActivity(AiEnhanceResultActivity::class.java, Intent()).setup().get()
        val shown = result.binding.enhanceView.getCurrentImageInfo()!!
        assertEquals(listOf(40, 20), listOf(shown.bitmap!!.width, shown.originBitmap!!.width))
        result.binding.saveBtn.performClick()
        val gallery = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // Returns the first gallery row's picture, or null while there is no row or its file
        // cannot yet be opened. runCatching turns a failed open into null, so idleUntil keeps
        // waiting instead of failing.
        val saved = { ->
            app.contentResolver.query(gallery, null, null, null, null)!!.use {
                val id = if (it.moveToFirst()) it.getLong(it.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)) else null
                // the row stands before its file is written
                val row = id?.let { n -> gallery.buildUpon().appendPath("$n").build() }
                row?.let { runCatching { app.contentResolver.openInputStream(it) }.getOrNull() }
                    ?.use { stream -> BitmapFactory.decodeStream(stream) }
            }
        }
        idleUntil { saved() != null }
        assertEquals(listOf(40, 20), listOf(saved()!!.width, saved()!!.height))
        // The file can appear before the screen marks itself saved, so isSaved is waited for
        // separately.
        idleUntil { result.isSaved }
        assertTrue(result.isSaved)

        // a task the server does not know fails the poll with its error code
        val e = assertThrows(CutoutException::class.java) { CutoutSdk.getInstance().pollAiEnhance(1, "no-such-task") }
        assertEquals(-1003, e.errorCode)
    }
}

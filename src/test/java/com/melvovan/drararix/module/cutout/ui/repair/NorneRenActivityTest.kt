/*
 * Tests for the repair screen. Each case writes a bitmap into the cache and opens the screen with
 * its file Uri, or checks a save step on its own. start waits until the image view holds the
 * decoded original and the loading dialog is gone. The repair case calls the view model directly
 * behind the login gate, then checks the result against the original, undo and redo on the image
 * view, and the gallery write made through NorneRenSaveListener. The other cases check that a
 * marked PNG keeps its final chunk and its mark, and that a failed task leaves the picture and the
 * button as they were. Gallery writes go to GalleryProvider, registered under the "media"
 * authority.
 */
package com.melvovan.drararix.module.cutout.ui.repair

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import app.bitmap3.BitmapHelper
import app.bitmap3.ExifUtils
import app.state.UiState
import com.melvovan.drararix.module.cutout.ui.resize.idleUntil
import java.io.File
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import start.GalleryProvider

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NorneRenActivityTest {

    private fun start(name: String, picture: Bitmap): NorneRenActivity {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, name)
        // PNG is lossless (the quality argument has no effect for it), so the activity reads back
        // exactly the pixels the test set.
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app, NorneRenActivity::class.java).putExtra("key_image_uri", Uri.fromFile(file))
        val activity = Robolectric.buildActivity(NorneRenActivity::class.java, intent).setup().get()
        // Waits for both conditions, so callers see a loaded picture with no dialog covering the
        // screen.
        idleUntil { activity.binding.torteTroImageView.originalBitmap != null && activity.dialog == null }
        return activity
    }

    @Test
    fun aSpeckIsRepairedComparedAndSaved() {
        // The repair request is answered by LocalServer, started here before the activity sends
        // it.
        LocalServer.start()
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(GalleryProvider::class.java, "media")
        // A black speck on grey.
        val picture = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        // The one black pixel at (8,8) is the speck the repair should remove.
        picture.setPixel(8, 8, Color.BLACK)
        val activity = start("speck.png", picture)
        val view = activity.binding.torteTroImageView

        // A new user's repair stops at the login gate; the test repairs behind it, as the button does.
        activity.onClick(activity.binding.repairBtn)
        // Right after the gated tap, the result state is still the empty one, showing that no
        // repair ran.
        assertTrue(activity.viewModel.resultState.value is UiState.EmptyStateFlow)
        // Passes what the screen itself holds: its Uri, the original bitmap and the current repair
        // style.
        activity.viewModel.repair(app, activity.imageUri!!, view.originalBitmap!!, activity.repairStyle)
        // canUndo turns true once the repaired picture is on the view's history, so it marks the
        // end of the task.
        idleUntil { view.canUndo }
        // The pixel at (8,8) is grey in the current bitmap while the original keeps it black, so
        // the result is a separate bitmap from the original.
        assertEquals(Color.GRAY, view.currentBitmap!!.getPixel(8, 8))
        assertEquals(Color.BLACK, view.originalBitmap!!.getPixel(8, 8))

        // Undo shows the original again, redo the repaired picture, which the save sheet writes to the gallery.
        activity.onClick(activity.binding.undoIv)
        assertEquals(Color.BLACK, view.currentBitmap!!.getPixel(8, 8))
        activity.onClick(activity.binding.redoIv)
        // getFileUri writes the shown picture to the gallery and returns its Uri; the !! fails the
        // test if the save returned null.
        val saved = NorneRenSaveListener(activity).getFileUri("repaired.png", false, true)!!
        val savedPicture = app.contentResolver.openInputStream(saved)!!.use { BitmapFactory.decodeStream(it) }
        // The saved pixel is grey, so redo brought back the repaired picture before the save.
        assertEquals(Color.GRAY, savedPicture.getPixel(8, 8))
    }

    @Test
    fun aPngSavedWithTheAigcMarkEndsInItsIendChunk() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(GalleryProvider::class.java, "media")
        val picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        // The repair's save writes the result's AIGC mark into the PNG, as NorneRenSaveListener does.
        val saved = BitmapHelper.saveBitmapToGallery(app, picture, "marked.png", false, "AI")!!
        val bytes = app.contentResolver.openInputStream(saved)!!.use { it.readBytes() }
        // A PNG ends with its IEND chunk: a 4-byte type followed by a 4-byte CRC, so the type sits
        // at bytes size-8 to size-5. ISO_8859_1 maps each byte to one character.
        assertEquals("IEND", String(bytes, bytes.size - 8, 4, Charsets.ISO_8859_1))
        // The mark is read back from the same saved bytes, so writing it did not lose it.
        assertEquals("AI", ExifUtils.readAigcInfo(bytes))
    }

    @Test
    fun aFailedTaskLeavesThePictureAsItWas() {
        LocalServer.start()
        val app = RuntimeEnvironment.getApplication()
        // The server's repair window is 3x3: a 2x2 picture fails the task (state -1).
        val activity = start("tiny.png", Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888))
        val view = activity.binding.torteTroImageView
        // Calls the repair with style 1 directly, skipping the gated button.
        activity.viewModel.repair(app, activity.imageUri!!, view.originalBitmap!!, 1)
        idleUntil { activity.viewModel.resultState.value is UiState.Failure }
        // No result reached the view's history, so there is nothing to undo.
        assertFalse(view.canUndo)
        // The repair button is enabled again after the failure.
        assertTrue(activity.binding.repairBtn.isEnabled)
    }
}

/*
 * Robolectric tests for the AI edit screen. A typed prompt goes from the prompt sheet to the
 * server and comes back as a new bitmap in the image view, which can then be saved to the gallery.
 * The tests also check that the points label follows the balance, that the sheet's quality toggle
 * and prompt history work, how the toggle view draws its thumb, and that polling an unknown task
 * throws. Two tests share openPromptSheet, which starts the activity on a generated picture and
 * opens the sheet once it shows.
 */
package com.melvovan.drararix.module.cutout.ui.edit

import ai.edit.prompt.TorteTroPromptDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import app.cutout2.CutoutException
import app.kv.KvStore
import app.prompt.PromptHistoryItem
import androidx.core.content.ContextCompat
import com.melvovan.drararix.lib.base.view.DraraRixToggleView
import com.google.gson.Gson
import com.melvovan.drararix.module.cutout.ui.resize.idleUntil
import com.melvovan.drararix.module.cutout.ui.resize.picture
import com.melvovan.drararix.module.cutout.ui.resize.logIn
import com.melvovan.drararix.module.cutout.ui.resize.setVipInfo
import cutout.CutoutSdk
import kotlinx.coroutines.runBlocking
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
import start.GalleryProvider

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TorteTroActivityTest {
    @Test
    fun typedPromptShowsAndSavesTheServersPicture() {
        LocalServer.start()
        // Behind the edit's gate: the 3 AI points that the default model costs.
        setVipInfo("{\"candy\":3}")
        val app = RuntimeEnvironment.getApplication()
        // Registers GalleryProvider under the "media" authority that MediaStore Uris use, so the
        // save and the query below reach it.
        Robolectric.setupContentProvider(GalleryProvider::class.java, "media")
        val sheet = openPromptSheet("edit.png")
        val activity = sheet.requireActivity() as TorteTroActivity
        val view = activity.binding.torteTroImageView
        // A prompt of blanks is not sent: the sheet stays and nothing runs.
        sheet.binding!!.promptEdit.setText("   ")
        sheet.binding!!.generateBtn.performClick()
        // The loading view staying GONE and the sheet still being added show that a blank prompt
        // starts no run.
        assertEquals(View.GONE, activity.binding.loadingView.visibility)
        assertTrue(sheet.isAdded)

        sheet.binding!!.promptEdit.setText("a red sky")
        sheet.binding!!.generateBtn.performClick()
        // canUndo turns true once an edit result is applied; also waiting for isProcessing to
        // clear lets the run finish before saving.
        idleUntil { view.canUndo && !activity.isProcessing }
        val edited = view.currentBitmap!!
        // The input picture is 64 by 48, so a 1024 by 1024 bitmap shows the result came back from
        // the server and not from the input.
        assertEquals(listOf(1024, 1024), listOf(edited.width, edited.height))

        activity.binding.saveIv.performClick()
        val gallery = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // Returns the first gallery row's image decoded, or null while there is no row or its file
        // cannot be opened yet; runCatching turns a failed open into null, so idleUntil keeps
        // polling instead of throwing.
        val saved = { ->
            app.contentResolver.query(gallery, null, null, null, null)!!.use {
                val id = if (it.moveToFirst()) it.getLong(it.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)) else null
                // the row stands before its file is written
                val uri = id?.let { row -> gallery.buildUpon().appendPath("$row").build() }
                uri?.let { runCatching { app.contentResolver.openInputStream(it) }.getOrNull() }
                    ?.use { stream -> BitmapFactory.decodeStream(stream) }
            }
        }
        idleUntil { saved() != null }
        val picture = saved()!!
        // The saved image must keep the edited bitmap's size, not the original 64 by 48.
        assertEquals(listOf(edited.width, edited.height), listOf(picture.width, picture.height))
    }

    @Test
    fun pointsLabelCountsDownToTheServersBalanceAfterAnEdit() {
        LocalServer.start()
        // the anonymous user, and the VIP record that its login reads
        logIn()
        // Behind the gate: 3 points here, while the server's record of this new user holds none.
        setVipInfo("{\"candy\":3}")
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, TorteTroActivity::class.java).putExtra("key_image_uri", picture("points.png", 64, 48))
        val activity = Robolectric.buildActivity(TorteTroActivity::class.java, intent).setup().get()
        idleUntil { activity.binding.torteTroImageView.currentBitmap != null }
        // Before any edit, the label shows the 3 points set above.
        assertEquals("3", activity.binding.premiumTv.text.toString())

        // Starts a generation directly, without the prompt sheet.
        activity.startGenerate("a red sky", null, 0, 5, activity.inputImage, 0)
        // Waits for both the applied edit and the label reaching "0", the server's balance for
        // this user.
        idleUntil { activity.binding.torteTroImageView.canUndo && activity.binding.premiumTv.text.toString() == "0" }
        assertEquals("0", activity.binding.premiumTv.text.toString())
    }

    @Test
    fun anEditTakesTheSheetsQualityAndSavesItsPromptToTheHistory() {
        LocalServer.start()
        // Behind the edit's gate: the 3 AI points that the default model costs.
        setVipInfo("{\"candy\":3}")
        val sheet = openPromptSheet("history.png")
        val activity = sheet.requireActivity() as TorteTroActivity
        val view = activity.binding.torteTroImageView
        val toggle = sheet.binding!!.imageQualityToggle
        // Invokes the listener the way a toggle to the checked state would; the activity's quality
        // and the sheet's label must both then read "higher".
        toggle.onToggleListener!!.onToggled(toggle, true)
        assertEquals("higher", activity.imageQuality)
        assertEquals("higher", sheet.binding!!.imageQualityTv.text.toString())

        sheet.binding!!.promptEdit.setText("a blue sea")
        sheet.binding!!.generateBtn.performClick()
        idleUntil { view.canUndo && !activity.isProcessing }
        // The prompt history is stored as a JSON array of PromptHistoryItem under this key, and
        // the prompt just sent must be its first entry.
        val json = KvStore.getInstance().store!!.decodeString("key_ai_edit_history_prompt", "")
        assertEquals("a blue sea", Gson().fromJson(json, Array<PromptHistoryItem>::class.java).first().text)
    }

    @Test
    fun qualityToggleThumbKeepsItsColorWhenTheLayoutSetsTheBackground() {
        // Builds the toggle view on its own with a toggleBgColor attribute, as a layout would set
        // it, then lays it out at 200 by 40 and draws it to a bitmap.
        val app = RuntimeEnvironment.getApplication()
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(com.melvovan.drararix.lib.base.R.attr.toggleBgColor, "#FFEEEEEE").build()
        val toggle = DraraRixToggleView(app, attrs)
        toggle.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY))
        toggle.layout(0, 0, 200, 40)
        val bitmap = Bitmap.createBitmap(200, 40, Bitmap.Config.ARGB_8888)
        toggle.draw(Canvas(bitmap))
        // The unchecked thumb covers the left half; (20, 20) lies in it, left of the label.
        val primary = ContextCompat.getColor(app, com.melvovan.drararix.lib.base.R.color.colorPrimary)
        // Comparing hex strings makes a mismatch show as readable ARGB values.
        assertEquals(Integer.toHexString(primary), Integer.toHexString(bitmap.getPixel(20, 20)))
    }

    /** Starts the edit screen on a new picture [name] and opens its prompt sheet once the picture shows. */
    private fun openPromptSheet(name: String): TorteTroPromptDialog {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, TorteTroActivity::class.java).putExtra("key_image_uri", picture(name, 64, 48))
        val activity = Robolectric.buildActivity(TorteTroActivity::class.java, intent).setup().get()
        idleUntil { activity.binding.torteTroImageView.currentBitmap != null }
        activity.binding.promptTv.performClick()
        // Runs pending main-looper work so the sheet's fragment transaction has been committed;
        // single() then fails if zero or several sheets are present.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<TorteTroPromptDialog>().single()
    }

    @Test
    fun unknownEditTaskFails() {
        LocalServer.start()
        val e = assertThrows(CutoutException::class.java) {
            // runBlocking lets the suspend call run inside assertThrows.
            runBlocking { CutoutSdk.getInstance().pollTorteTro("no-such-task", 1) }
        }
        assertEquals(-1013, e.errorCode)
    }
}

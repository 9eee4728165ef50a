/*
 * Tests for the batch resize screen, which receives picture Uris under "key_multi_images" and
 * loads each into an adapter item. A case waits until loading ends, sends the expected gallery
 * inserts to buffers with galleryWrites, then picks a preset row and saves through the
 * ImageSaveSettingsSheet in saveAt. Decoding the buffers shows each written picture's size. A case
 * dismisses its sheet at the end so the next case's sheet can observe the VIP record.
 */
package com.melvovan.drararix.module.cutout.ui.resize

import android.content.Intent
import android.net.Uri
import android.view.View
import app.cutout.enhance.ImageSaveSettingsSheet
import com.melvovan.drararix.module.cutout.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BatchModifySizeActivityTest {

    @Test
    fun twoPicturesAreSavedAtTheChosenSize() {
        // The inputs differ in size and shape (300x200 and 100x400), yet both must come out at the
        // preset's 800x600.
        val uris = arrayListOf(picture("first.png", 300, 200), picture("second.png", 100, 400))
        val intent = Intent(RuntimeEnvironment.getApplication(), BatchModifySizeActivity::class.java)
            .putParcelableArrayListExtra("key_multi_images", uris)
        val activity = Robolectric.buildActivity(BatchModifySizeActivity::class.java, intent).setup().get()
        // Every item reaching state 1 marks that both pictures have loaded.
        idleUntil { activity.adapter.items.all { it.currentState == 1 } }
        // Registered before saving, so the inserts for rows 1 and 2 land in these buffers.
        val written = galleryWrites(activity, 2)

        val sheet = saveAt(activity, "Vinted")

        assertEquals(listOf(800 to 600, 800 to 600), written.map { savedSize(it) })
        // closed, so the next case's sheet can observe the VIP record (the sheets share one observer)
        sheet.dismissNow()
    }

    @Test
    fun aPictureThatCannotBeReadIsLeftOutOfTheSave() {
        // A file holding text under a .png name, so decoding it fails.
        val broken = File(RuntimeEnvironment.getApplication().cacheDir, "broken.png").apply { writeText("no picture") }
        val uris = arrayListOf(Uri.fromFile(broken), picture("good.png", 300, 200))
        val intent = Intent(RuntimeEnvironment.getApplication(), BatchModifySizeActivity::class.java)
            .putParcelableArrayListExtra("key_multi_images", uris)
        val activity = Robolectric.buildActivity(BatchModifySizeActivity::class.java, intent).setup().get()
        // The unreadable item need not reach state 1, so this waits only until no item is still in
        // state 0.
        idleUntil { activity.adapter.items.none { it.currentState == 0 } }
        // Only one buffer, because only the readable picture is expected to be written.
        val written = galleryWrites(activity, 1)

        val sheet = saveAt(activity, "Vinted")

        // selectedUris holds the pictures the sheet saved: just one here.
        assertEquals(1, sheet.selectedUris?.size)
        assertEquals(listOf(800 to 600), written.map { savedSize(it) })
        sheet.dismissNow()
    }

    /** Picks the size, taps save and the save sheet's button; the sheet once it has saved. */
    private fun saveAt(activity: BatchModifySizeActivity, size: String): ImageSaveSettingsSheet {
        tapSize(activity, size)
        // Opens the save sheet; its button is tapped once the sheet's view exists.
        activity.findViewById<View>(R.id.saveIv).performClick()
        val sheets = { activity.supportFragmentManager.fragments.filterIsInstance<ImageSaveSettingsSheet>() }
        // The sheet's binding is null until its view is created, so the button cannot be reached
        // before then.
        idleUntil { sheets().singleOrNull()?.binding != null }
        sheets().single().binding!!.saveBtn.performClick()
        // selectedUris is set once the sheet has saved, which is what callers wait for.
        idleUntil { sheets().single().selectedUris != null }
        return sheets().single()
    }
}

/*
 * Checks the image translation screen under Robolectric. One case starts it with a picture Uri and
 * checks the editing view's first state, then the switch to the local tab. The other starts it
 * with no picture and expects it to close. The first case waits until the view's undo stack holds
 * an entry before reading any button, because the buttons' states follow that stack.
 */
package com.melvovan.drararix.module.cutout.ui.translation

import android.content.Intent
import android.view.View
import com.melvovan.drararix.module.cutout.ui.resize.idleUntil
import com.melvovan.drararix.module.cutout.ui.resize.picture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ImageTranslationActivityTest {
    @Test
    fun pictureShowsUnderTheChosenTab() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, ImageTranslationActivity::class.java).putExtra("key_image_uri", picture("t.png", 40, 30))
        // setup() takes the activity through create, start and resume, so the picture begins
        // loading here.
        val activity = Robolectric.buildActivity(ImageTranslationActivity::class.java, intent).setup().get()
        val view = activity.binding.imageTranslationView
        idleUntil { view.undoStack.isNotEmpty() }
        // The loaded picture is the first state: nothing to undo, redo or compare yet.
        assertEquals(1, view.undoStack.size)
        // One check covers both buttons: the "or" is false only when undo and compare are both
        // disabled.
        assertFalse(activity.binding.undoIv.isEnabled || activity.binding.compareTv.isEnabled)
        assertEquals(View.VISIBLE, activity.binding.fullImageMenuLayout.visibility)

        // The tab click must change the view's translationMode and swap the menus. The full-image
        // menu goes GONE, not just INVISIBLE.
        activity.binding.localImageTextTabTv.performClick()
        assertEquals(support.TranslationMode.LOCAL_IMAGE, view.translationMode)
        assertEquals(View.VISIBLE, activity.binding.localImageMenuLayout.visibility)
        assertEquals(View.GONE, activity.binding.fullImageMenuLayout.visibility)
    }

    @Test
    fun noPictureClosesTheScreen() {
        // The intent carries no key_image_uri extra, so the screen has no picture and finishes
        // during setup.
        val activity = Robolectric.buildActivity(ImageTranslationActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
    }
}

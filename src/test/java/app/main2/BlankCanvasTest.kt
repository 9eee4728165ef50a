package app.main2

import android.net.Uri
import app.photowall.PhotoWallSheet
import com.melvovan.drararix.module.main.ui.main.MainActivity
import com.melvovan.drararix.module.cutout.ui.resize.idleUntil
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlankCanvasTest {

    @Test
    fun blankCanvasOpensThePickerForFunction18AndAPickedPictureOpensNothing() {
        LocalServer.start()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(main.application).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        val navigator = MainNavigator(main, main.binding)
        // Outside the mainland the login check lets function 18 through to the media permission and the picker.
        navigator.startFunction(18, 0, false)
        idleUntil { main.supportFragmentManager.fragments.any { it is PhotoWallSheet } }
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<PhotoWallSheet>().single()
        assertEquals(18, sheet.requireArguments().getInt("key_extra_type"))
        assertTrue(sheet.requireArguments().getBoolean("key_multi_images"))

        // The navigator routes no screen for function 18's pictures.
        navigator.onImageSelected(sheet, Uri.parse("content://media/external/images/media/1"), 18)
        assertNull(shadowOf(main).nextStartedActivity)
    }
}

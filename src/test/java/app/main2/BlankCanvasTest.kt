/*
 * Starts function 18 from the main screen through MainNavigator and checks the screen it opens.
 * The opened screen must be CutoutActivity, with key_cutout_from set to 11. Building the editor
 * from that same intent must not make it finish at once.
 */
package app.main2

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.main.ui.main.MainActivity
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlankCanvasTest {

    @Test
    fun blankCanvasOpensTheEditorWithNoPicture() {
        LocalServer.start()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Outside the mainland the login check lets function 18 through to the editor.
        MainNavigator(main, main.binding).startFunction(18, 0, false)
        // nextStartedActivity takes the first intent the main screen started, or null if none was
        // started, which fails the class name check.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(CutoutActivity::class.java.name, started?.component?.className)
        assertEquals(11, started.getIntExtra("key_cutout_from", 0))
        val editor = Robolectric.buildActivity(CutoutActivity::class.java, started).setup().get()
        assertFalse(editor.isFinishing)
    }
}

/*
 * Robolectric test in which a system property sets the version that the local server reports as
 * latest. It starts the main screen and waits until an UpdateDialog carrying that version name is
 * among its fragments. The @After method clears the property, so it does not carry into later
 * tests in the same JVM.
 */
package ui.dialog

import com.melvovan.drararix.module.cutout.ui.resize.idleUntil
import com.melvovan.drararix.module.main.ui.main.MainActivity
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UpdateDialogTest {

    @After
    fun forgetTheLatestVersion() {
        System.clearProperty(LocalServer.LATEST_VERSION)
    }

    @Test
    fun mainScreenOffersTheNewerVersionTheServerKnows() {
        LocalServer.start()
        System.setProperty(LocalServer.LATEST_VERSION, "1.10")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { main.supportFragmentManager.fragments.any { it is UpdateDialog } }
        // single() throws if no UpdateDialog or more than one was added, so a duplicate dialog
        // fails the test.
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<UpdateDialog>().single()
        assertEquals("1.10", dialog.versionInfo?.versionName)
    }
}

/*
 * Checks the batch enhance screen end to end against the local server. Two pictures go in through
 * the intent's "key_multi_images" list, processing runs, and the save sheet writes both to the
 * gallery at double size. Gallery writes are collected before any tap so none is missed. The VIP
 * record set for the gate is cleared after the test.
 */
package com.melvovan.drararix.module.cutout.ui.enhance

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.cutout.enhance.ImageSaveSettingsSheet
import app.vip.VipManager
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.ui.resize.galleryWrites
import com.melvovan.drararix.module.cutout.ui.resize.idleUntil
import com.melvovan.drararix.module.cutout.ui.resize.picture
import com.melvovan.drararix.module.cutout.ui.resize.savedSize
import com.melvovan.drararix.module.cutout.ui.resize.setVipInfo
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BatchEnhanceActivityTest {

    /**
     * Resets the shared VipManager singleton, which would otherwise keep the subscription from
     * setVipInfo into later tests.
     */
    @After
    fun unsubscribe() {
        VipManager.getInstance().vipInfo = null
    }

    @Test
    fun twoPicturesAreEnhancedAndSavedAtTwiceTheirSize() {
        LocalServer.start()
        // The batch screen is for subscribers: the test begins behind that gate.
        setVipInfo("{\"status\":1}")
        val uris = arrayListOf(picture("first.png", 30, 20), picture("second.png", 16, 24))
        val intent = Intent(RuntimeEnvironment.getApplication(), BatchEnhanceActivity::class.java)
            .putParcelableArrayListExtra("key_multi_images", uris)
        val activity = Robolectric.buildActivity(BatchEnhanceActivity::class.java, intent).setup().get()
        // Collects this activity's gallery writes, two of them, set up before the taps so both
        // saves are caught.
        val written = galleryWrites(activity, 2)

        // The start button's own view takes the tap.
        activity.findViewById<ViewGroup>(R.id.processBtn).getChildAt(0).performClick()
        val saveIv = activity.findViewById<View>(R.id.saveIv)
        // The test takes the save icon turning visible as the sign that processing has finished.
        idleUntil { saveIv.visibility == View.VISIBLE }
        saveIv.performClick()
        val sheets = { activity.supportFragmentManager.fragments.filterIsInstance<ImageSaveSettingsSheet>() }
        // The sheet's binding is null until its view exists, so this waits for the sheet to be
        // added and its view created.
        idleUntil { sheets().singleOrNull()?.binding != null }
        sheets().single().binding!!.saveBtn.performClick()
        // selectedUris turning non-null marks the sheet's save as finished.
        idleUntil { sheets().single().selectedUris != null }

        // Each side is doubled, in the order given: 30x20 becomes 60x40 and 16x24 becomes 32x48.
        assertEquals(listOf(60 to 40, 32 to 48), written.map { savedSize(it) })
    }
}

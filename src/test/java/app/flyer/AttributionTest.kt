/*
 * Starts the attribution logic with the built-in channel "google_play" against the local server
 * and waits until FlyerHelper's attribution succeeds. The test then checks the channel reported.
 * It also checks that one id is kept in three places: the attribution itself, the MyflyerConfig
 * preferences under AttributionIdCache, and AppConfig's meta.
 */
package app.flyer

import android.content.Context
import com.melvovan.drararix.module.cutout.ui.resize.idleUntil
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.business.flyer.AppsflyerLogic
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AttributionTest {

    @Test
    fun theInstallIsAttributedToTheAppsChannelAndItsIdKept() {
        LocalServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppsflyerLogic.getInstance().attachApplication(app).setBuiltInAppType("google_play").init()
        val helper = FlyerHelper.InstanceHolder.INSTANCE
        idleUntil { helper.attribution?.isAttributeSuccess() == true }
        val id = helper.attribution!!.id
        assertEquals("google_play", helper.attribution!!.result)
        assertEquals(id, app.getSharedPreferences("MyflyerConfig", Context.MODE_PRIVATE).getString("AttributionIdCache", null))
        assertEquals(id, AppConfig.meta().selfAttributionId)
    }
}

package com.melvovan.drararix

import app.kv.KvStore
import com.melvovan.drararix.lib.base.BaseApplication
import com.pelnemex.common.business.CommonBusinessApplication
import lifecycle.LifecycleLoader
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DraraRixApplicationTest {
    @Test
    fun onCreateWaitsForTermsThenInitAfterPrivacyCollectsAttribution() {
        LocalServer.start()
        val app = RuntimeEnvironment.getApplication() as DraraRixApplication
        assertSame(app, BaseApplication.instance)
        // The module hooks (login, cutout, main, vip) ran, highest priority first.
        assertEquals(listOf(10, 10, 5, 5), LifecycleLoader.getApplications().map { it.getPriority() })
        // Terms not yet agreed: onCreate left the privacy-gated start-up alone.
        val store = KvStore.getInstance().store!!
        assertNull(store.decodeString("key_user_agent", null))
        // What SplashActivity runs when the terms are agreed.
        CommonBusinessApplication.getInstance().initAfterAgreePrivacy()
        app.initAfterPrivacy()
        assertTrue(store.decodeString("key_user_agent", null)!!.isNotEmpty())
    }
}

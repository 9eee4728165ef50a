package com.melvovan.drararix

import org.robolectric.RuntimeEnvironment
import com.melvovan.drararix.lib.base.BaseApplication
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DraraRixApplicationTest {
    @Test
    fun onCreateAndInitAfterPrivacyRun() {
        val app = RuntimeEnvironment.getApplication() as DraraRixApplication
        assertSame(app, BaseApplication.instance)
        app.initAfterPrivacy()
    }
}

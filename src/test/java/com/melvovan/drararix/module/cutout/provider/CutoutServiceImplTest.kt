package com.melvovan.drararix.module.cutout.provider

import com.melvovan.drararix.module.cutout.export.router.provider.CutoutService
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import router.Router

@RunWith(RobolectricTestRunner::class)
class CutoutServiceImplTest {

    @Test
    fun routedServiceReadsTheUsersFreeTrialCountersFromTheServer() {
        LocalServer.start()
        val service = Router.getInstance().navigation(CutoutService::class.java)
        assertTrue(service is CutoutServiceImpl)

        // A new user (made anonymously when the server asks for a token) has the free tries the home gates count.
        val trial = service.getFreeTrial()
        assertEquals(3, trial.segmentationLoginNum)
        assertEquals(3, trial.faceCutoutFreeNum)
        assertEquals(0, trial.designerFluxGifNum)
    }
}

package app.main2

import android.os.Looper
import android.widget.TextView
import app.trial.FreeTrialPoint
import app.user.FreeTrialManager
import app.vip.VipManager
import com.melvovan.drararix.module.cutout.ui.resize.idleUntil
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.ui.main.MainActivity
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import select.ItemSelectDialog

@RunWith(RobolectricTestRunner::class)
class FunctionGuideTest {

    @Test
    fun guideShowsTheFunctionsContentAndItsButtonReportsToTheMainScreen() {
        LocalServer.start()
        VipManager.getInstance().vipInfo = null
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // a user past the free cutouts, without the subscription's quota: the cutout (function 0) is gated
        idleUntil { FreeTrialManager.getInstance().freeTrialInfo != null }
        FreeTrialManager.getInstance().freeTrialInfo = FreeTrialPoint()
        VipFunctionGuard(MainNavigator(main, main.binding), 0, false, false).invoke()
        shadowOf(Looper.getMainLooper()).idle()

        val guide = main.supportFragmentManager.findFragmentByTag("function_guide") as ItemSelectDialog
        val view = guide.requireView()
        assertEquals(main.getString(R.string.key_guide_title_cutout), view.findViewById<TextView>(R.id.titleTv).text)
        assertEquals(main.getString(R.string.key_guide_desc_cutout), view.findViewById<TextView>(R.id.descTv).text)
        // no free try left: the button offers Pro
        val button = view.findViewById<TextView>(R.id.tryNowBtn)
        assertEquals(main.getString(R.string.key_new_function_pro), button.text.toString())

        // the main screen's navigator hears the function type and opens the VIP page for it
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val vip = shadowOf(main).nextStartedActivity
        assertEquals(3801, vip.getIntExtra("key_vip_source_page", 0))
    }
}

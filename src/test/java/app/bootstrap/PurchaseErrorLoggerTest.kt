/*
 * Checks that a purchase error report logged under StatisticsReporter lists the network records
 * newest first. The local server and the main screen are started, and every registered network
 * callback gets a lost event, then an available one. An error is then logged for a fragment added
 * to the main screen, and the records field is read from the last report line.
 */
package app.bootstrap

import android.content.Context
import android.net.ConnectivityManager
import androidx.fragment.app.Fragment
import com.melvovan.drararix.module.main.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class PurchaseErrorLoggerTest {

    @Test
    fun purchaseFailureReportCarriesTheNetworkLogNewestFirst() {
        LocalServer.start()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the main screen registered the network log for the default network: it goes, comes back
        val connectivity = main.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = ShadowNetwork.newInstance(1)
        for (callback in shadowOf(connectivity).networkCallbacks) {
            callback.onLost(network)
            callback.onAvailable(network)
        }

        val owner = Fragment()
        main.supportFragmentManager.beginTransaction().add(owner, "pay").commitNow()
        runBlocking { logPurchaseError(owner, 1, "Start pay error.") }

        val report = ShadowLog.getLogsForTag("StatisticsReporter").last().msg
        // The group stops at a comma or a closing brace. Each record is one line, and its text
        // follows ": ".
        val records = Regex("_network_records_=([^,}]*)").find(report)!!.groupValues[1].split("\n")
        // Lost was sent before available, so available must come first.
        assertEquals(listOf("Network available.", "Network lost."), records.map { it.substringAfter(": ") })
    }
}

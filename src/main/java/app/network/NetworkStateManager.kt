/*
 * Tracks connectivity changes through a ConnectivityManager callback held by a lazily created
 * singleton. Each callback first records a timestamped line in a newest-first log. After the first
 * callback, availability refreshes user info and the network cache, and both availability and loss
 * broadcast a NetworkStateEvent.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network
import app.user.UserManager
import app.event.NetworkStateEvent
import app.common.util.formatTimestamp
import com.pelnemex.common.logger.Logger
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.concurrent.CopyOnWriteArrayList

/**
 * ClassName: NetworkStateManager
 *
 * Description：用于管理应用的网络状态
 */
class NetworkStateManager {

    /**
     * Shared by both callbacks, so whichever callback arrives first is only logged, with no
     * refresh or event.
     */
    private var skipInitialCallback = true

    companion object {
        @Volatile
        private var instance: NetworkStateManager? = null

        /**
         * Double-checked locking on the companion with a volatile field yields one shared
         * instance.
         */
        fun getInstance(): NetworkStateManager =
            instance ?: synchronized(this) {
                instance ?: NetworkStateManager().also { instance = it }
            }
    }

    /**
     * Lines come out newest first, because entries are inserted at index 0.
     */
    fun getLogText(): String {
        return logEntries.joinToString("\n")
    }

    val logEntries = CopyOnWriteArrayList<String>()

    val networkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            val logStr = formatTimestamp(
                6,
                null,
                System.currentTimeMillis()
            ) + ": Network available."
            // Removing the oldest entry before inserting caps the log at 21 lines: at 21 entries,
            // one is removed and one is added.
            if (logEntries.size > 20) {
                logEntries.removeAt(logEntries.lastIndex)
            }
            logEntries.add(0, logStr)

            if (skipInitialCallback) {
                skipInitialCallback = false
                return;
            }

            Logger.d("NetworkStateManager", "Network available.")
            UserManager.getInstance().requestUserInfo()
            NetworkCacheHelper.instance.init()
            LiveEventBus
                .get(NetworkStateEvent::class.java)
                .post(NetworkStateEvent(true))
        }

        override fun onLost(network: Network) {
            val logStr = formatTimestamp(
                6,
                null,
                System.currentTimeMillis()
            ) + ": Network lost."
            if (logEntries.size > 20) {
                logEntries.removeAt(logEntries.lastIndex)
            }
            logEntries.add(0, logStr)

            if (skipInitialCallback) {
                skipInitialCallback = false
                return;
            }

            Logger.d("NetworkStateManager", "Network lost.")
            LiveEventBus
                .get(NetworkStateEvent::class.java)
                .post(NetworkStateEvent(false))
        }

    }

}

/*
 * Drops deprecated analytics events from outgoing batches, using rules fetched through
 * AppSettingsManager. loadDeprecatedConfig parses the server's deprecationRules JSON into two
 * collections: deprecatedEvents holds whole event names, and configs holds per-event parameter
 * lists. filterDeprecatedEvents reads only deprecatedEvents, and it does nothing unless enabled is
 * true. Both entry points return early while ExceptionGuard reports this object as crashing, and
 * they pass any Throwable to ExceptionGuard instead of throwing it.
 */
package app.analytics.events

import androidx.annotation.RestrictTo
import app.guard.ExceptionGuard
import appevents.AppEvent
import com.facebook.d_2
import org.json.JSONObject
import platform.AppSettingsManager
import platform.JsonHelper

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object DeprecatedEventFilter {
    /**
     * The filter removes events only while this is true; loading the rules does not change it.
     */
    var enabled = false
    private val configs = ArrayList<DeprecatedEvent>()
    /**
     * Names of events to drop entirely; filterDeprecatedEvents reads this set.
     */
    private val deprecatedEvents = HashSet<String>()

    @JvmStatic
    fun filterDeprecatedEvents(events: ArrayList<AppEvent>) {
        if (ExceptionGuard.isObjectCrashing(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (enabled) {
                // Removing through the iterator edits the caller's list in place without a
                // concurrent-modification failure. For example, names [a, b, a] with {a}
                // deprecated leave [b].
                val iter = events.iterator()
                while (iter.hasNext()) {
                    val ev = iter.next()
                    if (deprecatedEvents.contains(ev.name)) {
                        iter.remove()
                    }
                }
            }
        } catch (t: Throwable) {
            ExceptionGuard.handleThrowable(t, DeprecatedEventFilter::class.java)
        }
    }

    @Synchronized
    fun loadDeprecatedConfig() {
        if (ExceptionGuard.isObjectCrashing(this)) {
            return
        }
        try {
            val queryResponse =
                AppSettingsManager.queryAppSettings(d_2.b(), false) ?: return
            val rulesFromServer = queryResponse.deprecationRules
            // A null or empty rules string also keeps the old rules. A malformed string throws in
            // the JSONObject constructor before anything is cleared.
            if (null != rulesFromServer && rulesFromServer.isNotEmpty()) {
                val rulesJsonArray = JSONObject(rulesFromServer)
                configs.clear()
                deprecatedEvents.clear()
                val it = rulesJsonArray.keys()
                while (it.hasNext()) {
                    val key = it.next()
                    val ruleJsonStr = rulesJsonArray.getJSONObject(key)
                    if (ruleJsonStr != null) {
                        // Example:
                        // {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["x"]}} adds
                        // "a" to deprecatedEvents and adds DeprecatedEvent("b", ["x"]) to configs.
                        if (ruleJsonStr.optBoolean("is_deprecated_event")) {
                            deprecatedEvents.add(key)
                        } else {
                            val jsonArray = ruleJsonStr.optJSONArray("deprecated_param")
                            val array = ArrayList<String>()
                            val eventDeprecated = DeprecatedEvent()
                            eventDeprecated.name = key
                            // Starts with an empty list, so an entry without deprecated_param
                            // still yields a non-null params list.
                            eventDeprecated.params = array
                            if (jsonArray != null) {
                                eventDeprecated.params = JsonHelper.toStringList(jsonArray)
                            }
                            configs.add(eventDeprecated)
                        }
                    }
                }
            }
        } catch (e: Exception) {
        } catch (t: Throwable) {
            ExceptionGuard.handleThrowable(t, this)
        }
    }

    class DeprecatedEvent(
        var name: String? = null,
        var params: ArrayList<String>? = null,
    )
}

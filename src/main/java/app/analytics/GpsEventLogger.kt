/*
 * Forwards events to HomeTemplateClickListener only when the process-wide sampled flag is true and
 * r_2.s accepts the event name with "gps".
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import app.eventlog.HomeTemplateClickListener
import app.util.random.c_2
import lm.r_2

class GpsEventLogger constructor(
    context: Context
) {
    val logger = HomeTemplateClickListener(context)
    fun logEvent(bundle: Bundle, eventName: String) {
        if (sampled && r_2.s(eventName, "gps", false)) {
            logger.logEvent(bundle, eventName)
        }
    }

    companion object{
        /**
         * Computed once, when the companion is first loaded, so every instance in the process
         * shares one outcome of comparing nextDouble() with 0.0001.
         */
        val sampled = c_2.b.d().nextDouble() <= 0.0001
    }
}

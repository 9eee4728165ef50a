package bootstrap

import androidx.lifecycle.Observer
import event.track.EventTrackManager

/** A registration is tracked as event 2 (sign up) with the posted parameters. */
class RegistrationObserver : Observer<java.util.Map<*, *>> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: java.util.Map<*, *>) {
        EventTrackManager.getInstance().trackEvent(value as Map<String, Any?>, 2)
    }
}

package callbacks

import app.main2.MainNavigator

/** Sent to log in (kind 4): the function is tried again on the next resume. */
class LoginCallbacks(private val host: MainNavigator, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 4) host.resumePending = true
    }
}

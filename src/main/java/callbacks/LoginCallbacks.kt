package callbacks

import app.main2.MainNavigator

/** Sent to log in (kind 4, from the ID photo, function 5): that function is tried again on the next resume. */
class LoginCallbacks(private val host: MainNavigator, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 4) {
            host.functionId = 5
            host.resumePending = true
        }
    }
}

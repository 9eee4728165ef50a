package callbacks

import app.main2.MainNavigator

/** Sent to log in (kind 3, from function 18): that function is tried again on the next resume. */
class OwnerCallbacks(private val host: MainNavigator, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 3) {
            host.functionId = 18
            host.resumePending = true
        }
    }
}

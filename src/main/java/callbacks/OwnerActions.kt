package callbacks

import app.main2.MainNavigator

/** Function 18 after the login check: asks for the media permission, then opens the picker (kind 2). */
class OwnerActions(private val host: MainNavigator, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 2) host.requestMediaPermissionAndOpen(18, true, false, false)
    }
}

package callbacks

import app.main2.MainNavigator

/** Function 10 after the login check: asks for the media permission, then opens the picker (kind 1). */
class VipActions(private val host: MainNavigator, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) host.requestMediaPermissionAndOpen(10, true, false, false)
    }
}

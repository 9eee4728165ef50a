/*
 * Runs on each user change; the history list reloads only for a logged-in user, so logging out
 * triggers no reload here.
 */
package app.cutout.raldera

import app.user.UserManager
import com.melvovan.drararix.module.cutout.ui.swap_face.AIImageHistoryActivity

/** Reloads the AI history when the user changes. */
class HistoryLoginCallback(private val activity: AIImageHistoryActivity) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        val isLoggedIn = UserManager.instance.isLoggedIn()
        if (isLoggedIn) {
            activity.adapter.refresh()
        }
    }
}

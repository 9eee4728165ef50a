/*
 * For type 0 it marks points as shown in CutoutActivity and deducts one from the cached points.
 * For any other type it passes a LoginResult to the notifyLoginSuccess method of
 * AccountLoginFragment.
 */
package app.cutout.callbacks

import app.storage2.MmkvStore
import app.user2.FreeTrialManager
import app.user.UserManager
import account.fragment.AccountLoginFragment
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import kotlin.math.max
import login.LoginResult

/**
 * Callback that deducts one point and stores the remaining count, or forwards a login result to the login fragment.
 */
class CutoutPointsCallback(private val target: Any, private val type: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (type) {
            0 -> {
                val activity = target as CutoutActivity
                // The cast only checks that the result is a Boolean, and its value is not used.
                result as Boolean
                activity.pointsShown = true
                val freeTrialManager = FreeTrialManager.get()
                val pointsInfo = freeTrialManager.pointsInfo
                pointsInfo?.let {
                    // The in-memory count can go below zero, but the stored value is clamped. For
                    // example, 0 becomes -1 here, and 0 is written under a key that includes the
                    // user id.
                    it.points = it.points - 1

                    val key = "key_lighton_points_${UserManager.get().userId}"
                    MmkvStore.get().mmkv?.encode(key, max(0, it.points))
                }
            }

            else -> {
                val fragment = target as AccountLoginFragment
                val loginResult = result as LoginResult
                fragment.notifyLoginSuccess(loginResult)
            }
        }
    }
}

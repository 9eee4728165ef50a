/*
 * Turns one-argument callbacks into a single function object, where mode picks the behaviour. The
 * owner and the argument are cast to the types that mode expects, so a mismatch throws
 * ClassCastException. Modes 0 to 2 run only for their side effects and return Unit. Any other mode
 * forwards to the account center and returns its result.
 */
package app.studio

import com.dratalor.accountui.ui.activity.AccountCenterActivity
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.main.ui.main.MainActivity
import com.zhy.http.okhttp.model.State
import app.model2.UserInfo
import brabeto.BrabeToFragment

class ActionHandler(
    private val owner: Any?,
    private val mode: Int,
) : (Any?) -> Any?
{
    /**
     * In every branch the casts come before any work, so a wrong owner or argument type fails
     * before anything is changed.
     */
    override operator fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val fragment = owner as NewHomeFragment
                // p1 is the page handed to MainActivity.switchToPage; if the fragment is not
                // hosted by a MainActivity, nothing happens.
                val removeRefreshSetAnimatorState = p1 as Int
                (fragment.activity as? MainActivity)?.let { activity ->
                    MainActivity.switchToPage(activity, removeRefreshSetAnimatorState, 0, 6)
                }

                return Unit
            }
            1 -> {
                val imageEditActivity = owner as CutoutActivity
                // The Boolean is cast but never read, so the deduction below runs whatever its
                // value.
                val checkVipExclusivePoint = p1 as Boolean
                imageEditActivity.pointsDeducted = true
                
                // 手动更新 FreeTrialManager，立即 reduce 一个点数
                val freeTrialManager = app.user.FreeTrialManager.getInstance()
                // Without free-trial info, only the pointsDeducted flag is set and nothing is
                // stored.
                freeTrialManager.getFreeTrialInfo()?.let { freeTrialPoint ->
                    // 立即 reduce 一个点数
                    freeTrialPoint.lightenLoginNum = freeTrialPoint.lightenLoginNum - 1
                    // 保存到本地存储
                    val userManager = app.user.UserManager.getInstance()
                    // The in-memory count can go below zero but the stored value is clamped: a
                    // count of 0 becomes -1 in memory and 0 in storage. The key embeds the user
                    // id, so each user keeps a separate count.
                    app.kv.KvStore.getInstance().encode(
                        "key_lighton_points_${userManager.getUserId()}",
                        maxOf(0, freeTrialPoint.lightenLoginNum)
                    )
                }
                
                return Unit
            }
            2 -> {
                val fragment = owner as BrabeToFragment
                // p1 must be a UserInfo or the cast throws; its contents are not used, it only
                // triggers the history reload.
                val unlockVipDialog = p1 as UserInfo
                unlockVipDialog.let {
                    val mainViewModel2 = fragment.promptViewModel.value as app.main.viewmodel.MainViewModel2
                    mainViewModel2.loadBrabeToHistory()
                }

                return Unit
            }
            else -> {
                val activity = owner as AccountCenterActivity
                // This is the only branch that returns something other than Unit: whatever
                // thirdUnbindStateCallback yields for the given State.
                return AccountCenterActivity.thirdUnbindStateCallback(activity, p1 as State)
            }
        }
    }
}

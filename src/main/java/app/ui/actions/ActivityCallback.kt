/*
 * Acts as a one-argument callback whose behaviour is picked by a type code given with the
 * activity. Type 0 treats the activity as a FreeTrialActivity and starts the purchase only when a
 * user is logged in; any other type treats it as a UserCategoryActivity and enters the main screen
 * with the chosen category's description.
 */
package app.ui.actions

import onboarding.CategoryData
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.main.ui.splash.UserCategoryActivity
import com.melvovan.drararix.module.vip.ui.BasePurchaseActivity
import com.melvovan.drararix.module.vip.ui.FreeTrialActivity
import app.model2.UserInfo
import app.user.UserManager

class ActivityCallback : (Any?) -> Unit {
    private val type: Int
    private val activity: BaseActivity<*>

    constructor(activity: BaseActivity<*>, type: Int) {
        this.activity = activity
        this.type = type
    }

    override fun invoke(variable: Any?) {
        when (type) {
            0 -> {
                // These casts throw ClassCastException when the activity or the argument does not
                // match the type code.
                val freeTrialActivity = activity as FreeTrialActivity
                val userInfo = variable as UserInfo
                if (UserManager.getInstance().isLoggedIn()) {
                    (freeTrialActivity as BasePurchaseActivity<*>).startPurchase()
                }
            }

            else -> {
                val categoryActivity = activity as UserCategoryActivity
                val categoryData = variable as CategoryData
                categoryActivity.trackAndEnterMain(categoryData.desc)
            }
        }
    }
}

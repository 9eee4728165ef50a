package util

import com.melvovan.drararix.lib.common.ui.BaseActivity
import imageutil.AppActionHelper

/** Opens the customer service chat for a user who asks about buying points. */
object ContactHelper {
    fun contactUs(activity: BaseActivity<*>) {
        AppActionHelper.jumpToGoogleBusinessChat(activity)
    }
}

package app.account

import android.app.Application
import app.base.BaseViewModel

/**
 * Plain holder for oauthId and telephone; both stay null until set.
 */
class OauthBindViewModel(application: Application) : BaseViewModel(application) {
    var oauthId: String? = null
    var telephone: String? = null
}

/*
 * Carries a nullable oauth id and telephone between callers and has no logic.
 */
package app.account

import viewmodel.BaseViewModel

class OauthBindViewModel : BaseViewModel() {
    var oauthId: String? = null
    var telephone: String? = null
}

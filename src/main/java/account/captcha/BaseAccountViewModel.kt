/*
 * Holds a pending email and phone, both null until assigned.
 */
package account.captcha

import android.app.Application
import app.base.BaseViewModel

class BaseAccountViewModel(app: Application) : BaseViewModel(app) {
    var pendingEmail: String? = null
    var pendingPhone: String? = null
}

package app.account

import account.AccountEventObserver
import android.app.Activity
import androidx.lifecycle.Observer

/**
 * An account change closes the login screen that observes it (type 7: OverseaLoginActivity), as AccountEventObserver does.
 */
class AccountObserver(activity: Activity, private val type: Int) : Observer<Any?> by AccountEventObserver(activity)

package oi

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.event.AppEvent
import com.melvovan.drararix.module.login.export.provider.LoginService
import router.ServiceLocator

/** The primary account (phone or e-mail) is unbound: the account center lets the user bind one again. */
class AccountUnbindObserver(private val activity: AppCompatActivity) : Observer<AppEvent.DismissEvent> {
    override fun onChanged(value: AppEvent.DismissEvent) {
        ServiceLocator.get(LoginService::class.java)?.openAccountCenter(activity)
    }
}

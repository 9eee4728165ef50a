/*
 * Observes login close events and hands each one to LoginEvents.onLoginSuccess.
 */
package app.actions2

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.login.LoginEvents
import auth.LoginEvent

class LoginSuccessObserver(private val activity: AppCompatActivity) : Observer<LoginEvent.CloseEvent> {
    override fun onChanged(event: LoginEvent.CloseEvent) {
        val onLoginHandled: () -> Unit = {}
        LoginEvents.onLoginSuccess(event)
        onLoginHandled()
    }
}

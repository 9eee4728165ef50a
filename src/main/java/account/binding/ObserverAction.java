/*
 * An observer that, on each change, first reports the stored dismiss event to LoginEvents as a
 * login success and then runs the stored action.
 */
package account.binding;

import androidx.lifecycle.Observer;

import app.login.LoginEvents;
import app.event.AppEvent;
import kotlin.jvm.functions.Function0;

public final class ObserverAction implements Observer {
    public final AppEvent.DismissEvent observed;
    public final Function0 action;

    public ObserverAction(AppEvent.DismissEvent observed, Function0 action) {
        this.observed = observed;
        this.action = action;
    }

    @Override
    public final void onChanged(Object value) {
        LoginEvents.INSTANCE.onLoginSuccess(this.observed);
        this.action.invoke();
    }
}

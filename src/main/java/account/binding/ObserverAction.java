package account.binding;

import androidx.lifecycle.Observer;

import app.login.LoginEvents;
import login.LoginEventBus;

public final class ObserverAction implements Observer {
    public final LoginEventBus.LoginEvent observed;
    public final cm.a_2 action;

    public ObserverAction(LoginEventBus.LoginEvent observed, cm.a_2 action) {
        this.observed = observed;
        this.action = action;
    }

    @Override
    public final void onChanged(Object obj) {
        // The stored event is handled before the action runs; the value passed to onChanged is
        // ignored.
        LoginEvents.handle(this.observed);
        this.action.invoke();
    }
}

/*
 * Observes changes while ignoring the new value: each change reports the captured dismiss event
 * through ErrorReporter and then runs the action, always in that order.
 */
package app.action;

import androidx.lifecycle.Observer;

import app.account.event.AppEvent;
import app.account.login.ErrorReporter;

import kotlin.jvm.functions.Function0;

/**
 * 数据变化时先上报给定事件，再执行动作。
 */
public final class LiveDataObserver implements Observer {
    public final AppEvent.DismissEvent source;
    public final Function0 action;

    public LiveDataObserver(AppEvent.DismissEvent source, Function0 action) {
        this.source = source;
        this.action = action;
    }

    @Override
    public final void onChanged(Object value) {
        ErrorReporter.report(source);
        action.invoke();
    }
}

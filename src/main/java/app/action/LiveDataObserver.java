package app.action;

import androidx.lifecycle.Observer;

import app.account.event.AppEvent;
import app.account.login.ErrorReporter;

import hm.a_2;

/**
 * 数据变化时先上报给定事件，再执行动作。
 */
public final class LiveDataObserver implements Observer {
    public final AppEvent.DismissEvent source;
    public final a_2 action;

    public LiveDataObserver(AppEvent.DismissEvent source, a_2 action) {
        this.source = source;
        this.action = action;
    }

    @Override
    public final void onChanged(Object value) {
        // The report always runs before the action, on every change. The changed value itself is
        // ignored.
        ErrorReporter.report(source);
        action.invoke();
    }
}

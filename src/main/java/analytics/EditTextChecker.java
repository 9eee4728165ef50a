/*
 * Runs a guarded check that passes the held view to ViewEventHandler.processView only when it is
 * an EditText. Nothing runs while ExceptionGuard.isTracked returns true for the handler class, and
 * any Throwable goes to ExceptionGuard.report instead of escaping run.
 */
package analytics;

import android.view.View;
import android.widget.EditText;

import app.guard.ExceptionGuard;

public final class EditTextChecker implements Runnable {
    public final View view;
    public final ViewEventHandler handler;

    public EditTextChecker(View view, ViewEventHandler handler) {
        this.view = view;
        this.handler = handler;
    }

    @Override
    public final void run() {
        View view = this.view;
        ViewEventHandler handler = this.handler;
        if (!ExceptionGuard.isTracked(ViewEventHandler.class)) {
            try {
                if (view instanceof EditText) {
                    handler.processView(view);
                }
            } catch (Throwable throwable) {
                ExceptionGuard.report(throwable, ViewEventHandler.class);
            }
        }
    }
}

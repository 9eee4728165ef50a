/*
 * Observer that acts only on unsuccessful ResultEvents, scheduling a MainActivityStateRunner 100
 * ms later; successful events are ignored.
 */
package app.ui.main;

import androidx.lifecycle.Observer;

import app.event.ResultEvent;

import com.melvovan.drararix.module.main.ui.main.MainActivity;

public final class PendingStateObserver implements Observer {

    public final MainActivity activity;

    public PendingStateObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(final Object resultEvent) {
        if (!((ResultEvent) resultEvent).success) {
            // Posting through the binding's root view queues the runner on that view's thread.
            this.activity.getBinding().getRoot().postDelayed(new MainActivityStateRunner((ResultEvent) resultEvent, this.activity), 100);
        }
    }
}

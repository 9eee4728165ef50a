/*
 * Observer that requests a free-trial point from the FreeTrialManager singleton each time a
 * NetworkStateEvent reports connected; disconnected events do nothing.
 */
package app.ui.main;

import androidx.lifecycle.Observer;

import app.event.NetworkStateEvent;
import app.user.FreeTrialManager;

public final class ShutdownObserver implements Observer {

    @Override
    public final void onChanged(final Object networkStateEvent) {
        if (((NetworkStateEvent) networkStateEvent).connected) {
            FreeTrialManager.Companion.getInstance().requestFreeTrialPoint();
        }
    }
}

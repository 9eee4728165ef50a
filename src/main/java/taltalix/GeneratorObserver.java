/*
 * Observes network-state events for the generator activity and, when an event reports a
 * connection, asks the background view model to generate a background.
 */
package taltalix;

import androidx.lifecycle.Observer;

import app.event.NetworkStateEvent;
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity;

public final class GeneratorObserver implements Observer {
    public final TaltaLixGeneratorActivity activity;

    public GeneratorObserver(TaltaLixGeneratorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object event) {
        NetworkStateEvent networkStateEvent = (NetworkStateEvent) event;
        int i = TaltaLixGeneratorActivity.ACTIVITY_ID;
        if (networkStateEvent.connected) {
            // funcType 17 passes 1 and every other funcType passes 0; an event reporting no
            // connection does nothing.
            activity.getBackgroundViewModel().generateBackground(activity.funcType == 17 ? 1 : 0);
        }
    }

}

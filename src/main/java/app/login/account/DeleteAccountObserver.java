/*
 * Observes an AppLiveEvent for the delete account screen and, on every change, calls
 * ActivityNavigator.navigate with that activity; the event is cast but its contents are not read.
 */
package app.login.account;

import androidx.lifecycle.Observer;

import app.liveevent.AppLiveEvent;
import app.providers.ActivityNavigator;

import com.melvovan.drararix.module.login.ui.DeleteAccountActivity;

public final class DeleteAccountObserver implements Observer
{
    public DeleteAccountObserver(DeleteAccountActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj)
    {
        obj = (AppLiveEvent)obj;
        ActivityNavigator.navigate(activity);
    }

    public final DeleteAccountActivity activity;
}

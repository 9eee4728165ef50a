/*
 * Forwards each content change to the PhotoWallFunction together with the selfChange flag. The
 * Handler given to the constructor decides which thread the notification arrives on.
 */
package app.providers;

import android.database.ContentObserver;
import android.os.Handler;

import app.dialog2.PhotoWallFunction;

/**
 * Forwards a {@link ContentObserver} change notification to a caller-supplied callback.
 */
public final class ChangeObserver extends ContentObserver {

    public final PhotoWallFunction callback;

    public ChangeObserver(PhotoWallFunction callback, Handler handler) {
        super(handler);
        this.callback = callback;
    }

    @Override
    public final void onChange(boolean selfChange) {
        // Only the boolean variant is overridden; ContentObserver's Uri-taking onChange calls down
        // to this one by default.
        callback.invoke(selfChange);
    }
}

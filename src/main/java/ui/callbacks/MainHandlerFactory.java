/*
 * Each invocation creates a new Handler on the main looper, so posted work runs on the UI thread.
 */
package ui.callbacks;

import android.os.Handler;
import android.os.Looper;

public final class MainHandlerFactory implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return new Handler(Looper.getMainLooper());
    }
}

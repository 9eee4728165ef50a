/*
 * Returns a new Handler bound to the main thread's Looper on each call to invoke.
 */
package app.base;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

public final class MainHandlerProvider implements Function0<Object> {
    @Override
    public Object invoke() {
        return new Handler(Looper.getMainLooper());
    }
}

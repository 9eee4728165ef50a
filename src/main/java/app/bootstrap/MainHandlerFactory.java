/*
 * Kotlin no-argument factory that returns a fresh Handler tied to the main thread's Looper on
 * every invoke.
 */
package app.bootstrap;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

public final class MainHandlerFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new Handler(Looper.getMainLooper());
    }
}

/*
 * Reacts to a boolean callback. On true it runs a guarded one-time setup while holding the lock on
 * e_2.class, which ends by scheduling a task every 500 ms. On false it does nothing.
 */
package app.cutout.support;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import anr.e_2;

public final class SdkInitListener implements u4.p_2.a_2 {
    @Override // u4.p_2.a_2
    public void b(boolean z) {
        if (z) {
            AtomicBoolean atomicBoolean = e_2.a;
            synchronized (e_2.class) {
                if (z4.a_2.b(e_2.class)) {
                    return;
                }
                try {
                    // getAndSet lets only the first caller past this point continue, and later
                    // calls return here while the flag stays set.
                    if (e_2.a.getAndSet(true)) {
                        return;
                    }
                    if (com.facebook.l_2.c()) {
                        e_2.a();
                    }
                    if (z4.a_2.b(x4.b_2.class)) {
                        return;
                    }
                    try {
                        // With an initial delay of 0 the task runs at once, then again 500 ms
                        // after each run ends, because a fixed delay is counted from completion.
                        x4.b_2.b.scheduleWithFixedDelay(x4.b_2.d, 0L, 500L, TimeUnit.MILLISECONDS);
                    } catch (Throwable th) {
                        // Throwables from scheduling are passed to z4.a_2.a with the class instead
                        // of propagating.
                        z4.a_2.a(th, x4.b_2.class);
                    }
                } catch (Throwable th2) {
                    z4.a_2.a(th2, e_2.class);
                }
            }
        }
    }
}

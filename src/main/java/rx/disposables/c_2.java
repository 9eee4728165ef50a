/*
 * Keeps a value in an AtomicReference; dispose atomically swaps it for null and runs it as a
 * Runnable, so only one caller runs it.
 */
package rx.disposables;

import java.util.concurrent.atomic.AtomicReference;

public abstract class c_2<T> extends AtomicReference<T> implements b_2 {
    private static final long serialVersionUID = 6537757548749041217L;

    @Override
    public final void dispose() {
        T andSet;
        // The plain get skips the swap once the reference is cleared.
        if (get() == null || (andSet = getAndSet(null)) == null) {
            return;
        }
        ((Runnable) andSet).run();
    }

    public c_2(T t) {
        super(t);
    }
}

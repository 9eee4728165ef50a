/*
 * Holds a value under a string key. The latest value stays in memory, and a new WorkerThread2 is
 * started for each save. ClearStoredValueTask uses the same key to erase it from preferences and
 * files, then posts null to liveData for observers.
 */
package app.storage;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import callbacks.CallbackSlot;

import worker.WorkerThread2;

public class StoredValue<T> {
    public final String key;

    /**
     * Set synchronously in saveValue before the background work starts, so a read right after
     * saving sees the new value.
     */
    public T value;
    public final CallbackSlot callback = new CallbackSlot();
    public final MutableLiveData<T> liveData = new MutableLiveData<>();

    public StoredValue(String str) {
        this.key = str;
    }

    public static Context getAppContext() {
        try {
            Context context = AppContextHolder.ShadowDelayedTask.INSTANCE.context;
            // A missing context becomes an exception, so this method either returns a non-null
            // context or throws.
            if (context == null) {
                throw new Exception("context is null");
            }
            return context;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final void saveValue(T t) {
        this.value = t;
        new WorkerThread2(new ItemClickListener(this, t)).start();
    }

    // Rethrows the exception as is, without wrapping it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The unchecked cast to E is erased, so the original Throwable, even a checked one, is
        // rethrown unwrapped; the return type only lets callers write throw.
        throw (E) thrown;
    }
}

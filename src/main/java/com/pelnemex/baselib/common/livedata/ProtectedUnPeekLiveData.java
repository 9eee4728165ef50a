/*
 * Wraps each observer in an ObserverWrapper that forwards a value only when the shared version
 * counter has moved past the count it recorded at subscription, and drops nulls unless
 * allowNullValues is set. The counter starts at -1 and is read before super.observe, so the value
 * LiveData replays to a new observer is withheld until the next setValue. Posted values also
 * advance the counter, because LiveData applies them through setValue on the main thread. Removal
 * builds a fresh wrapper that matches the stored one by its wrapped observer.
 */
package com.pelnemex.baselib.common.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.nk2;

/**
 * LiveData whose observers only receive values set after they subscribed.
 */
@nk2
public class ProtectedUnPeekLiveData<T> extends LiveData<T> {

    // Incremented on every setValue; each wrapper remembers the version it was created at.
    public final AtomicInteger version = new AtomicInteger(-1);
    /**
     * Defaults to false, so a null value advances the version but reaches no observer.
     */
    public boolean allowNullValues;

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // Example: after two setValue calls the version is 1; a new observer records 1, so the
        // current value is held back and only the third setValue (version 2) reaches it.
        int lastVersion = version.get();
        super.observe(owner, new ObserverWrapper(observer, lastVersion));
    }

    @Override
    public void observeForever(Observer<? super T> observer) {
        int lastVersion = version.get();
        super.observeForever(new ObserverWrapper(observer, lastVersion));
    }

    @Override
    public void removeObserver(final Observer<? super T> observer) {
        if (observer.getClass().isAssignableFrom(ObserverWrapper.class)) {
            super.removeObserver(observer);
        } else {
            // The -1 here is never read, because equals and hashCode compare only the wrapped
            // observer, so this wrapper matches the one stored at subscription.
            super.removeObserver(new ObserverWrapper(observer, -1));
        }
    }

    @Override
    public void setValue(T value) {
        // The counter is raised before the base setValue dispatches, so each wrapper already sees
        // the new version inside onChanged.
        version.getAndIncrement();
        super.setValue(value);
    }

    @nk2
    public final class ObserverWrapper implements Observer<T> {

        public final Observer<? super T> observer;
        public int lastVersion = -1;

        public ObserverWrapper(Observer<? super T> observer, int lastVersion) {
            this.observer = observer;
            this.lastVersion = lastVersion;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other == null || ObserverWrapper.class != other.getClass()) {
                return false;
            }
            ObserverWrapper that = (ObserverWrapper) other;
            return Objects.equals(observer, that.observer);
        }

        @Override
        public int hashCode() {
            return Objects.hash(observer);
        }

        @Override
        public void onChanged(T t) {
            if (version.get() > lastVersion) {
                if (t != null || allowNullValues) {
                    observer.onChanged(t);
                }
            }
        }
    }
}

package com.pelnemex.common.event;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.core.Observable;

/** The app's event bus: one channel per key on LiveEventBus; observers get only values posted after they observe. */
public final class LiveEventBus {
    private static final LiveEventBus INSTANCE = new LiveEventBus();

    public static LiveEventBus get() { return INSTANCE; }

    public static <T> Observable<T> get(String key, Class<T> type) {
        return com.jeremyliao.liveeventbus.LiveEventBus.get(key, type);
    }

    public Channel<Object> with(String key) { return with(key, Object.class); }

    public <T> Channel<T> with(String key, Class<T> type) { return new Channel<>(get(key, type)); }

    /** The channel of one key, under the names the app's callers use. */
    public static final class Channel<T> {
        private final Observable<T> observable;

        Channel(Observable<T> observable) { this.observable = observable; }

        public void postValue(T value) { observable.post(value); }

        public void myObserve(LifecycleOwner owner, Observer<? super T> observer) {
            observable.observe(owner, observer);
        }

        public void myObserveForever(Observer<? super T> observer) {
            observable.observeForever(observer);
        }
    }
}

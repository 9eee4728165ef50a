package com.pelnemex.common.event;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.core.Observable;

import java.util.HashMap;
import java.util.Map;

/** The app's event bus: one channel per key; observers get only values posted after they observe. */
public final class LiveEventBus {
    private static final LiveEventBus INSTANCE = new LiveEventBus();
    private final Map<String, Channel<?>> channels = new HashMap<>();

    public static LiveEventBus get() { return INSTANCE; }

    public static <T> Observable<T> get(String key, Class<T> type) {
        return com.jeremyliao.liveeventbus.LiveEventBus.get(key, type);
    }

    public Channel<Object> with(String key) { return with(key, Object.class); }

    @SuppressWarnings("unchecked")
    public synchronized <T> Channel<T> with(String key, Class<T> type) {
        Channel<?> c = channels.get(key);
        if (c == null) channels.put(key, c = new Channel<T>());
        return (Channel<T>) c;
    }

    public static final class Channel<T> extends MutableLiveData<T> {
        private int version;

        @Override
        public void setValue(T value) {
            version++;
            super.setValue(value);
        }

        public void myObserve(LifecycleOwner owner, Observer<? super T> observer) {
            observe(owner, wrap(observer));
        }

        public void myObserveForever(Observer<? super T> observer) {
            observeForever(wrap(observer));
        }

        private Observer<T> wrap(Observer<? super T> observer) {
            final int start = version;
            return v -> {
                if (version > start) observer.onChanged(v);
            };
        }
    }
}

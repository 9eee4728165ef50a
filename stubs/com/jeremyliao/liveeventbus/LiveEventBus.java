// Stand-in for LiveEventBus (not served): an in-process event bus, one channel per key, on MutableLiveData (main thread).
package com.jeremyliao.liveeventbus;

import com.jeremyliao.liveeventbus.core.Observable;

import java.util.HashMap;
import java.util.Map;

public final class LiveEventBus {
    private static final Map<String, Observable<?>> CHANNELS = new HashMap<>();

    private LiveEventBus() {}

    @SuppressWarnings("unchecked")
    public static synchronized <T> Observable<T> get(String key, Class<T> type) {
        Observable<?> o = CHANNELS.get(key);
        if (o == null) CHANNELS.put(key, o = new Observable<T>());
        return (Observable<T>) o;
    }

    public static <T> Observable<T> get(Class<T> eventType) { return get(eventType.getName(), eventType); }
}

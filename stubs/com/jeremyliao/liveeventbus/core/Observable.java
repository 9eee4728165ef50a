// Stand-in for LiveEventBus's Observable (not served): one event channel; post() delivers on the main thread, observe() and observeForever() get only events posted after them (not sticky), observe() while the owner is active.
package com.jeremyliao.liveeventbus.core;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class Observable<T> {
    private final MutableLiveData<T> data = new MutableLiveData<>();
    private int version;

    public void post(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            version++;
            data.setValue(value);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> post(value));
        }
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        final int start = version;
        data.observe(owner, v -> {
            if (version > start) observer.onChanged(v);
        });
    }

    public void observeForever(Observer<? super T> observer) {
        final int start = version;
        data.observeForever(v -> {
            if (version > start) observer.onChanged(v);
        });
    }
}

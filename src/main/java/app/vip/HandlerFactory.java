/*
 * Each invoke creates a new object and never caches one. Type 0 yields a Handler on the main
 * looper, and any other type yields a new TaskApi.
 */
package app.vip;

import android.os.Handler;
import android.os.Looper;

import app.api.TaskApi;

import kotlin.jvm.functions.Function0;

// Shared lazy initializer; the type selects which value is created.
public final class HandlerFactory implements Function0 {

    public final int type;

    public HandlerFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return new Handler(Looper.getMainLooper());
            default:
                return new TaskApi();
        }
    }
}

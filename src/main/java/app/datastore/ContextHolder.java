/*
 * One instance, created on first use of Singleton, holds a settable Context.
 */
package app.datastore;

import android.content.Context;

/**
 * 持有 Context 的单例
 */
public final class ContextHolder {

    public Context context;

    public static final class Singleton {
        public static final ContextHolder instance = new ContextHolder();
    }
}

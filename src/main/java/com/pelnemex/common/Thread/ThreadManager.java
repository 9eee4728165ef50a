/*
 * Shared executors: three fixed threads for short work, a cached pool for long work, and one
 * single-thread executor per name.
 */
package com.pelnemex.common.Thread;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadManager {
    private static final ExecutorService SHORT = Executors.newFixedThreadPool(3);
    private static final ExecutorService LONG = Executors.newCachedThreadPool();
    private static final Map<String, ExecutorService> SINGLE = new HashMap<>();

    private ThreadManager() {}

    public static ExecutorService getShortPool() { return SHORT; }

    public static ExecutorService getLongPool() { return LONG; }

    public static ExecutorService getSinglePool() { return getSinglePool("default"); }

    /**
     * Synchronized since HashMap is not thread-safe; a name's executor is created on first request
     * and then reused, so tasks under one name run in submission order.
     */
    public static synchronized ExecutorService getSinglePool(String name) {
        ExecutorService e = SINGLE.get(name);
        if (e == null) SINGLE.put(name, e = Executors.newSingleThreadExecutor());
        return e;
    }
}

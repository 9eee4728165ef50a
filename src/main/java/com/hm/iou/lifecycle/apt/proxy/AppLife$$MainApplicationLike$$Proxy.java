/*
 * Relays each ApplicationLifecycle method, with the same arguments and result, to a
 * MainApplicationLike the proxy holds.
 */
package com.hm.iou.lifecycle.apt.proxy;

import android.content.Context;
import com.melvovan.drararix.module.main.base.MainApplicationLike;
import lifecycle.ApplicationLifecycle;

public class AppLife$$MainApplicationLike$$Proxy implements ApplicationLifecycle {
    /**
     * Built during proxy construction, so each proxy talks to its own MainApplicationLike and
     * never shares one.
     */
    private final MainApplicationLike mApplicationLike = new MainApplicationLike();

    @Override
    public int getPriority() { return mApplicationLike.getPriority(); }

    @Override
    public void onCreate(Context context) { mApplicationLike.onCreate(context); }

    @Override
    public void onTerminate() { mApplicationLike.onTerminate(); }

    @Override
    public void onLowMemory() { mApplicationLike.onLowMemory(); }

    @Override
    public void onTrimMemory(int level) { mApplicationLike.onTrimMemory(level); }
}

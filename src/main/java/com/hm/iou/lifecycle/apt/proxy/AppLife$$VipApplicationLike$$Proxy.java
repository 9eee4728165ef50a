/*
 * Delegates each ApplicationLifecycle method and its result unchanged to a VipApplicationLike
 * owned by this proxy.
 */
package com.hm.iou.lifecycle.apt.proxy;

import android.content.Context;
import com.melvovan.drararix.module.vip.base.VipApplicationLike;
import lifecycle.ApplicationLifecycle;

public class AppLife$$VipApplicationLike$$Proxy implements ApplicationLifecycle {
    /**
     * Instantiated as the proxy is constructed; every later callback reaches this same object.
     */
    private final VipApplicationLike mApplicationLike = new VipApplicationLike();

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

/*
 * Passes each ApplicationLifecycle callback and getPriority straight through to a
 * LoginApplicationLike of its own.
 */
package com.hm.iou.lifecycle.apt.proxy;

import android.content.Context;
import com.melvovan.drararix.module.login.LoginApplicationLike;
import lifecycle.ApplicationLifecycle;

public class AppLife$$LoginApplicationLike$$Proxy implements ApplicationLifecycle {
    /**
     * Created together with the proxy, one per proxy instance, and kept for every later forwarded
     * call.
     */
    private final LoginApplicationLike mApplicationLike = new LoginApplicationLike();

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

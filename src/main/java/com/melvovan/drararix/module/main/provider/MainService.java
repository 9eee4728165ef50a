/*
 * Registers IMainService under the router path "/main/MainService", with an init callback that
 * does no setup.
 */
package com.melvovan.drararix.module.main.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melvovan.drararix.module.main.export.provider.IMainService;

@Route(path = "/main/MainService")
public final class MainService implements IMainService {

    @Override
    public final void init(Context context) {
    }
}

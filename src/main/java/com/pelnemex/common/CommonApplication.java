package com.pelnemex.common;

import android.app.Application;
import android.content.Context;

import com.pelnemex.common.business.api.AppConfig;

/** The common library's holder of the application, set up by CommonInitializer. */
public final class CommonApplication {
    private static final CommonApplication INSTANCE = new CommonApplication();
    private Application application;

    public static CommonApplication getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        return INSTANCE.application;
    }

    public CommonApplication applicationOnCreate(Application application) {
        this.application = application;
        return this;
    }

    public CommonApplication init() {
        AppConfig.init(application);
        return this;
    }
}

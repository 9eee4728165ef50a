package com.pelnemex.common;

import android.app.Application;
import android.content.Context;

import appcontext.AppContextHolder;

public class CommonApplication {
    private static final CommonApplication INSTANCE = new CommonApplication();
    private static Context context;

    public static CommonApplication getInstance() { return INSTANCE; }

    // Set by CommonInitializer (androidx.startup); when the provider has not run yet, it is set up on first use.
    public static Context getContext() {
        if (context == null) new CommonInitializer().create(AppContextHolder.getInstance().getContext());
        return context;
    }

    public CommonApplication applicationOnCreate(Application application) {
        context = application.getApplicationContext();
        return this;
    }

    public CommonApplication init() { return this; }
}

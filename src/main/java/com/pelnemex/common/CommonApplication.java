package com.pelnemex.common;

import android.app.Application;
import android.content.Context;

public class CommonApplication {
    private static final CommonApplication INSTANCE = new CommonApplication();
    private static Context context;

    public static CommonApplication getInstance() { return INSTANCE; }

    public static Context getContext() { return context; }

    public CommonApplication applicationOnCreate(Application application) {
        context = application.getApplicationContext();
        return this;
    }

    public CommonApplication init() { return this; }
}

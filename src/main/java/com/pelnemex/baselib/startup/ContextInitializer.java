/*
 * App Startup initializer that stores the given context in the shared ContextProvider singleton
 * and returns that provider as its result.
 */
package com.pelnemex.baselib.startup;

import android.content.Context;

import androidx.startup.Initializer;

import com.pelnemex.baselib.provider.ContextProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import unnamed.Keep;

@Keep
public final class ContextInitializer implements Initializer {
    @Override
    public Object create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ContextProvider provider = ContextProvider.Companion.getInstance();
        Objects.requireNonNull(provider);
        provider.context = context;
        return provider;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // An empty list means no other initializer has to run before this one.
        return new ArrayList<>();
    }
}

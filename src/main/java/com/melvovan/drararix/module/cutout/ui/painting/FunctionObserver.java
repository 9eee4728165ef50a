/*
 * Adapts a single-argument function object to an Observer, forwarding each changed value to it;
 * equality and hash code both come from the wrapped function, so two adapters around the same
 * function count as one observer.
 */
package com.melvovan.drararix.module.cutout.ui.painting;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.FunctionBase;

import kotlin.jvm.internal.Intrinsics;

import functions.SuspendFunction;

import lambda.FunctionDelegateHolder;

public final class FunctionObserver implements Observer, FunctionDelegateHolder {

    public final SuspendFunction function;

    public FunctionObserver(SuspendFunction suspendFunction) {
        this.function = suspendFunction;
    }

    @Override
    public final boolean equals(Object obj) {
        // The other object must be both an Observer and a FunctionDelegateHolder, and then only
        // the wrapped functions are compared.
        if ((obj instanceof Observer) && (obj instanceof FunctionDelegateHolder)) {
            return Intrinsics.areEqual(this.function, ((FunctionDelegateHolder) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final FunctionBase<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        // The function's return value is discarded.
        this.function.invoke(obj);
    }
}

/*
 * Provides a single Lifecycle that permanently reports the RESUMED state and keeps no observers.
 * Adding or removing an observer only null-checks it, so nothing is ever stored or notified of
 * events.
 */
package belvaza.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import kotlin.jvm.internal.Intrinsics;

public final class GlobalLifecycle extends Lifecycle {

    public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();

    @NonNull
    public Lifecycle.State getCurrentState() {
        return State.RESUMED;
    }

    public void addObserver(@NonNull LifecycleObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
    }

    public void removeObserver(@NonNull LifecycleObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
    }

    private GlobalLifecycle() {
    }
}

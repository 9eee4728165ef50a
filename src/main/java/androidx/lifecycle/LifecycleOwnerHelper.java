/*
 * Static helper that returns the Lifecycle given by a LifecycleRegistryOwner's getLifecycle.
 */
package androidx.lifecycle;

public final class LifecycleOwnerHelper {
    public static Lifecycle getLifecycle(LifecycleRegistryOwner lifecycleRegistryOwner) {
        return lifecycleRegistryOwner.getLifecycle();
    }
}

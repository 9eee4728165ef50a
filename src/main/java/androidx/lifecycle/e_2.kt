/*
 * Provides static observer callbacks that take a nullable observer and an owner and ignore both.
 * Every body is empty, so calling them in any order or any number of times changes nothing.
 */
package androidx.lifecycle

// No-op DefaultLifecycleObserver callbacks.
public object e_2 {
    @JvmStatic
    public fun a(observer: DefaultLifecycleObserver?, owner: LifecycleOwner) {
    }

    @JvmStatic
    public fun b(observer: DefaultLifecycleObserver?, owner: LifecycleOwner) {
    }

    @JvmStatic
    public fun c(observer: DefaultLifecycleObserver?, owner: LifecycleOwner) {
    }

    @JvmStatic
    public fun d(observer: DefaultLifecycleObserver?, owner: LifecycleOwner) {
    }

    @JvmStatic
    public fun e(observer: DefaultLifecycleObserver?, owner: LifecycleOwner) {
    }

    @JvmStatic
    public fun f(observer: DefaultLifecycleObserver?, owner: LifecycleOwner) {
    }
}

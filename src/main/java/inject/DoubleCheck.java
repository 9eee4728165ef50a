package inject;

import kotlin.Lazy;
import provider.Provider;

/** Lazily creates the delegate's value once and caches it, using double-checked locking. */
public final class DoubleCheck<T> implements Provider<T>, Lazy<T> {
  /**
   * Sentinel for "not computed yet". A delegate that returns null still gets cached, because null
   * is not this object.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile Provider<T> delegate;
  public volatile Object instance = UNINITIALIZED;

  public DoubleCheck(Provider<T> delegate) {
    this.delegate = delegate;
  }

  /** Returns a {@link Provider} that caches the value from the given delegate provider. */
  public static Provider of(ScopedProvider provider) {
    if ((Object) provider instanceof DoubleCheck) {
      return provider;
    }
    return new DoubleCheck<>(provider);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final T get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
        synchronized (this) {
          // Re-read under the lock, because another thread may have filled the cache after the
          // unlocked check.
          result = instance;
          if (result == UNINITIALIZED) {
            result = this.delegate.get();
            Object current = instance;
            // A reentrant call may already have stored a value; it has to be the same one.
            if (current != UNINITIALIZED && current != result) {
              throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                  + current + " & " + result + ". This is likely due to a circular dependency.");
            }
            instance = result;
            // Once instance is set the delegate is never called again, so its reference is
            // released.
            delegate = null;
          }
        }
      }

    return (T) result;
  }
}

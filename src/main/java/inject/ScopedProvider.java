/*
 * Marker type for providers that adds nothing to Provider.
 */
package inject;

import provider.Provider;

public interface ScopedProvider<T> extends Provider<T> {
}

/*
 * Holds chosen Option values and serves as a cache Key: each entry's key bytes and value are fed
 * to a MessageDigest through that Option's own updater. Lookups fall back to the Option's default
 * value, and equality and hash come from the map contents.
 */
package imageload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

import util.CachedArrayMap;

public final class Options implements Key {
    public final CachedArrayMap<Option<?>, Object> values = new CachedArrayMap<>();

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            Option<?> option = values.keyAt(i);
            Object value = values.valueAt(i);
            Option.CacheKeyUpdater updater = option.updater;
            // Key bytes are encoded once per Option and reused on later digests.
            if (option.cachedKeyBytes == null) {
                option.cachedKeyBytes = option.key.getBytes(CHARSET);
            }
            updater.update(option.cachedKeyBytes,
                    value, messageDigest);
        }
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T get(@NonNull Option<T> option) {
        // containsKey is checked first, so a value stored as null is returned as null rather than
        // replaced by the default.
        return values.containsKey(option) ? (T) values.get(option) : option.value;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" +
                "values=" + values +
                '}';
    }
}

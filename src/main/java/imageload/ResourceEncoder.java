/*
 * Writes data to a file using the given Options, returning a boolean result.
 */
package imageload;

import androidx.annotation.NonNull;

import java.io.File;

public interface ResourceEncoder<T> {
    boolean encode(@NonNull T data, @NonNull File file, @NonNull Options options);
}

/*
 * Decodes a source of type T into a Resource of Z at a target size; handles lets callers test a
 * source before decoding, and decode may return null.
 */
package imageload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import resource.Resource;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {
    boolean handles(@NonNull T source, @NonNull Options options) throws IOException;

    @Nullable
    Resource<Z> decode(@NonNull T source, int width, int height,
                              @NonNull Options options) throws IOException;
}

/*
 * Encoder for whole Resource values that also picks an EncodeStrategy from the given Options.
 */
package imageload;

import androidx.annotation.NonNull;

import resource.Resource;

public interface Encoder<T> extends ResourceEncoder<Resource<T>> {
    @NonNull
    EncodeStrategy getEncodeStrategy(@NonNull Options options);
}

/*
 * Chains Transformations so each receives the previous output, recycling intermediates along the
 * way; equality, hash and the disk cache key all follow the ordered list.
 */
package imageload;

import android.content.Context;

import androidx.annotation.NonNull;

import resource.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

public final class MultiTransformation<T> implements Transformation<T> {
    public final List<Transformation<T>> transformations;

    @SafeVarargs
    public MultiTransformation(@NonNull Transformation<T>... transformations) {
        if (transformations.length == 0) {
            throw new IllegalArgumentException(
                    "MultiTransformation must contain at least one Transformation");
        }
        // Arrays.asList wraps the argument array, so the list is fixed-size and keeps the caller's
        // order.
        this.transformations = Arrays.asList(transformations);
    }

    @Override public boolean equals(Object o) {
        if (o instanceof MultiTransformation) {
            MultiTransformation<?> other = (MultiTransformation<?>) o;
            return transformations.equals(other.transformations);
        }
        return false;
    }

    @Override public int hashCode() {
        return transformations.hashCode();
    }

    @Override public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        for (Transformation<T> transformation : transformations) {
            transformation.updateDiskCacheKey(messageDigest);
        }
    }

    @NonNull @Override
    public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource,
                                        int outWidth, int outHeight) {
        Resource<T> previous = resource;

        for (Transformation<T> transformation : transformations) {
            Resource<T> transformed = transformation.transform(context, previous, outWidth, outHeight);

            // Recycles an intermediate result once the next step has replaced it, but never the
            // caller's input: with input R0, t1 giving R1 and t2 giving R2, R1 is recycled on the
            // second pass and R2 is returned; if t2 returned R1 itself, nothing is recycled.
            if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
                previous.recycle();
            }

            previous = transformed;
        }
        return previous;
    }
}

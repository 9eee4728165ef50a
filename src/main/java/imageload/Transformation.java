/*
 * Key that also transforms a Resource toward a target width and height, returning a non-null
 * Resource.
 */
package imageload;

import android.content.Context;

import androidx.annotation.NonNull;

import resource.Resource;

public interface Transformation<T> extends Key {
    @NonNull
    Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight);
}

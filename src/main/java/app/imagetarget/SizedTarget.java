/*
 * Target with a size fixed at construction that getSize hands over at once, without waiting for
 * layout; it also stores its request. The clear, start, stop and removal hooks do nothing.
 */
package app.imagetarget;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.util.Util;

public abstract class SizedTarget<T> implements Target<T> {
    @Nullable
    public t3.c_2 request;

    public final int width;
    public final int height;

    public SizedTarget(int width, int height) {
        // Positive sizes or the original-size marker pass; for example, (0, 100) throws.
        if (!Util.isValidDimensions(width, height)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL," + " but given width: " + width + " and height: " + height);
        }
        this.width = width;
        this.height = height;
    }

    public SizedTarget() {
        // Integer.MIN_VALUE for both is the original-size marker that the check accepts.
        this(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    @Override
    public final void getSize(@NonNull t3.i cb) {
        cb.b(width, height);
    }

    @Nullable
    @Override
    public final t3.c_2 getRequest() {
        return request;
    }

    @Override
    public final void setRequest(@Nullable t3.c_2 request) {
        this.request = request;
    }

    @Override
    public final void d() { }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) { }

    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) { }

    @Override
    public final void onStart() { }

    @Override
    public final void onStop() { }

    /**
     * Nothing to remove, since getSize keeps no reference to the callback.
     */
    @Override
    public final void removeCallback(@NonNull t3.i cb) { }

}

/*
 * Base Target that stores the request and supplies empty load and lifecycle callbacks, so
 * subclasses override only what they need. getSize, removeCallback and onResourceReady remain for
 * subclasses.
 */
package app.imagetarget;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

@Deprecated
public abstract class BaseTarget<Z> implements Target<Z> {
    public t3.c_2 request;

    @Nullable
    @Override
    public t3.c_2 getRequest() {
        return request;
    }

    @Override
    public final void d() { }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) { }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) { }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) { }

    @Override
    public void onStart() { }

    @Override
    public void onStop() { }

    @Override
    public void setRequest(@Nullable t3.c_2 request) {
        this.request = request;
    }
}

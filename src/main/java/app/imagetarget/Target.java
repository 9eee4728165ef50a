package app.imagetarget;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.transition.Transition;

/**
 * A target that a loaded resource is delivered to.
 *
 * @param <R> The type of resource that will be received by the Target.
 */
public interface Target<R> extends LifecycleListener {
    void onLoadStarted(@Nullable Drawable placeHolder);

    void onLoadFailed(@Nullable Drawable errorDrawable);

    void onResourceReady(@NonNull R resource, @Nullable Transition<? super R> transition);

    void onLoadCleared(@Nullable Drawable placeholder);

    /**
     * Implementations pass the size to cb; SizedTarget does so at once.
     */
    void getSize(@NonNull t3.i cb);

    void removeCallback(@NonNull t3.i cb);

    /**
     * getRequest must return what was last set here, null included.
     */
    void setRequest(@Nullable t3.c_2 request);

    @Nullable
    t3.c_2 getRequest();
}

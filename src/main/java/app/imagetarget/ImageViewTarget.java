package app.imagetarget;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.transition.Transition;

/**
 * A base {@link Target} for loading resources into {@link ImageView}s.
 *
 * @param <Z> The type of resource that will be loaded into the view contained in this target.
 */
public abstract class ImageViewTarget<Z> extends ViewTarget<ImageView, Z> {
    @Nullable
    public Animatable animatable;

    public ImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // Clearing the resource first leaves the error drawable as the view's final image.
        setResource(null);
        animatable = null;
        ((ImageView) view).setImageDrawable(errorDrawable);
    }

    @Override
    public void onResourceReady(
            @NonNull Z resource, @Nullable Transition<? super Z> transition) {
        // A transition that returns true has already updated the view, so setResource is skipped.
        // The animation check runs either way.
        if (transition == null || !transition.a(resource, this)) {
            setResource(resource);
        }
        maybeUpdateAnimatable(resource);
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
        if (animatable != null) {
            animatable.stop();
        }
        setResource(null);
        animatable = null;
        ((ImageView) view).setImageDrawable(placeholder);
    }

    @Override
    public final void onLoadStarted(@Nullable Drawable placeholder) {
        super.onLoadStarted(placeholder);
        // Stops the previous animation before dropping it, so it does not keep running unseen.
        if (animatable != null) {
            animatable.stop();
        }
        setResource(null);
        animatable = null;
        ((ImageView) view).setImageDrawable(placeholder);
    }

    @Override
    public final void onStart() {
        // onStart and onStop only resume or pause an animatable resource; static images are left
        // alone.
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public final void onStop() {
        if (animatable != null) {
            animatable.stop();
        }
    }

    /**
     * Puts the resource into the wrapped image view.
     *
     * @param resource The resource to show, or {@code null} to clear the view.
     */
    public abstract void setResource(@Nullable Z resource);

    // Starts the resource if it is animatable and remembers it for onStart/onStop.
    private void maybeUpdateAnimatable(@Nullable Z resource) {
        if (resource instanceof Animatable) {
            animatable = (Animatable) resource;
            animatable.start();
        } else {
            animatable = null;
        }
    }
}

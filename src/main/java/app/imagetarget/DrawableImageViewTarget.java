/*
 * Shows drawables in the wrapped ImageView and accepts null, so start, failure and clearing first
 * empty the view before the placeholder or error drawable is set.
 */
package app.imagetarget;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * An {@link ImageViewTarget} that supports {@link Drawable} resources.
 */
public final class DrawableImageViewTarget extends ImageViewTarget<Drawable> {

    public DrawableImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public final void setResource(@Nullable Drawable resource) {
        ((ImageView) view).setImageDrawable(resource);
    }
}

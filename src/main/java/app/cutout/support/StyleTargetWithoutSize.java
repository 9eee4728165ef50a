package app.cutout.support;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melvovan.drararix.module.cutout.view.AiPaintingStyleView;

/** Unsized target that stores the loaded bitmap on an {@link AiPaintingStyleView} and renders
 * it, posting the render when the view has no size yet. */
public final class StyleTargetWithoutSize extends CustomTarget<Bitmap> {
    public final AiPaintingStyleView view;
    public final boolean circular;

    /**
     * No size is given, unlike StyleBitmapTarget.
     */
    public StyleTargetWithoutSize(AiPaintingStyleView view, boolean circular) {
        super();
        this.view = view;
        this.circular = circular;
    }

    /**
     * Clearing leaves the view's current bitmap and rendering untouched.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        view.setBitmap(bitmap);
        view.setChecked(circular);
        // Zero width or height means no layout yet, so render is posted instead of run now.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            view.post(new DrawRunnable(view));
        } else {
            view.updateImageMatrix();
        }
    }
}

package app.cutout.support;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melvovan.drararix.module.cutout.view.AiPaintingStyleView;

/** Sized target that stores the loaded bitmap on an {@link AiPaintingStyleView} and renders it.
 *
 * If the view has not been laid out yet, its width/height are zero, so the render is
 * posted to the view instead of running at once. */
public final class StyleBitmapTarget extends CustomTarget<Bitmap> {
    public final AiPaintingStyleView view;
    public final boolean circular;

    /**
     * Width and height are the size requested for the loaded image.
     */
    public StyleBitmapTarget(AiPaintingStyleView view, boolean circular, int width, int height) {
        super(width, height);
        this.view = view;
        this.circular = circular;
    }

    /**
     * Clearing leaves the view's current bitmap and rendering unchanged.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // Both fields are set before rendering, so a posted render also sees them.
        view.setBitmap(bitmap);
        view.setChecked(circular);
        // An unlaid view reports zero size; posting delays render until after layout.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            view.post(new DrawRunnable(view));
        } else {
            view.updateImageMatrix();
        }
    }
}

package app.imagetarget;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * An {@link ImageViewTarget} that accepts new images in the form of {@link Bitmap}s.
 */
public class BitmapImageViewTarget extends ImageViewTarget<Bitmap> {

    public BitmapImageViewTarget(ImageView view) {
        super(view);
    }

    /**
     * A null bitmap clears the view, since the base class passes null on start, failure and clear.
     */
    @Override
    public final void setResource(Bitmap resource) {
        ((ImageView) view).setImageBitmap(resource);
    }
}

/*
 * Glide target that loads the result bitmap at its original size and puts it into the painting
 * result image view. Size requests are answered with Glide's original-size marker for both width
 * and height. Each delivered resource is set as the view's image.
 */
package app.painting.handlers;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.melvovan.drararix.module.cutout.databinding.CutoutActivityAiPaintingResultBinding;
import com.melvovan.drararix.module.cutout.ui.painting.AiFacePortraitResultActivity;

public final class PortraitBitmapTarget extends u3.a_2 {
    public final AiFacePortraitResultActivity activity;

    public PortraitBitmapTarget(final AiFacePortraitResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(@NonNull t3.i callback) {
        // Requests the bitmap at its original size.
        if (!com.bumptech.glide.util.Util.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648, either provide dimensions in the constructor or call override()");
        }
        callback.b(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    @Override
    public final void g(final Object resource, final com.bumptech.glide.request.transition.Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        ((CutoutActivityAiPaintingResultBinding) this.activity.getBinding()).resultImageIv.setImageBitmap(bitmap);
    }

    /**
     * This override has an empty body, so nothing here clears the image already in the view.
     */
    @Override
    public final void k(@NonNull t3.i callback) {
    }
}

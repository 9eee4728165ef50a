/*
 * An image load target bound to an AppCompatImageView that reports back to its VipPromotionDialog.
 * One callback raises the dialog's attempt counter and calls loadImage again with the same path.
 * The other passes the bitmap's width and height to adjustLayout.
 */
package editor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

public final class BitmapLoadTarget extends u3.b_2 {
    public final VipPromotionDialog editor;
    public final String path;

    public BitmapLoadTarget(VipPromotionDialog editor, String imagePath, AppCompatImageView imageView) {
        super(imageView);
        this.editor = editor;
        this.path = imagePath;
    }

    @Override
    public final void f(Drawable errorDrawable) {
        super.f(errorDrawable);
        // The counter is raised before reloading, so loadImage sees the updated count.
        this.editor.loadAttempts++;
        this.editor.loadImage(this.path);
    }

    @Override
    public final void g(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        super.g(bitmap, transition);
        boolean skipped = true;
        this.editor.adjustLayout(bitmap.getWidth(), bitmap.getHeight(), skipped);
    }
}

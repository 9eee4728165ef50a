/*
 * Accepts the bitmap handed to g along with a Glide Transition and passes it, together with the
 * view, to a BlurBackgroundTask on the view's message queue.
 */
package app.cutout.internal;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.melvovan.drararix.module.cutout.view.cutout.LorroVexView;

public final class CutoutBitmapTarget extends u3.c_2 {
    public final LorroVexView view;

    public CutoutBitmapTarget(int i, LorroVexView view) {
        // The same value is passed for both size arguments of the superclass.
        super(i, i);
        this.view = view;
    }

    /**
     * The drawable passed here is ignored; nothing on the view is changed.
     */
    @Override
    public final void j(Drawable drawable) {
    }

    @Override
    public final void g(Object obj, com.bumptech.glide.request.transition.Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        // View.post makes BlurBackgroundTask run on the view's UI thread, whichever thread calls
        // g.
        this.view.post(new BlurBackgroundTask(this.view, bitmap));
    }
}

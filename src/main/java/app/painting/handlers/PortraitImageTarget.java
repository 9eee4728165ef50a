/*
 * Glide request listener that loads the result image again after a failure. Each failure prints
 * the exception if there is one, increments the activity's loadFailCount and calls loadResultImage
 * with the same source. A successful load takes no action here.
 */
package app.painting.handlers;

import android.graphics.Bitmap;

import com.melvovan.drararix.module.cutout.ui.painting.AiFacePortraitResultActivity;

public final class PortraitImageTarget implements com.bumptech.glide.request.RequestListener<Bitmap> {
    public final AiFacePortraitResultActivity activity;
    public final String source;

    public PortraitImageTarget(final AiFacePortraitResultActivity activity, final String source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public final void c(final com.bumptech.glide.load.engine.GlideException exception, final com.bumptech.glide.request.target.Target target) {
        if (exception != null) {
            exception.printStackTrace();
        }
        // Counts the failure and loads the image again.
        AiFacePortraitResultActivity activity = this.activity;
        // The count rises before the next load call, so loadResultImage sees the updated number.
        activity.loadFailCount++;
        activity.loadResultImage(this.source);
    }

    @Override
    public final void e(final Object resource, final Object model, final com.bumptech.glide.load.DataSource dataSource) {
        Bitmap bitmap = (Bitmap) resource;
    }
}

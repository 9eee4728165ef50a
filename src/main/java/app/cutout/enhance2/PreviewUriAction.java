/*
 * Deferred action that loads the Uri given at construction into the enhance preview screen. The
 * Uri is fixed, so each invocation loads the same image.
 */
package app.cutout.enhance2;

import android.net.Uri;

import app.functional.Function0;
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhancePreviewActivity;
import kotlin.Unit;

public final class PreviewUriAction implements Function0 {
    public final PhotoEnhancePreviewActivity activity;
    public final Uri uri;

    public PreviewUriAction(PhotoEnhancePreviewActivity photoEnhancePreviewActivity, Uri uri2) {
        this.activity = photoEnhancePreviewActivity;
        this.uri = uri2;
    }

    @Override
    public final Object invoke() {
        int i = PhotoEnhancePreviewActivity.DEFAULT_INDEX;
        this.activity.loadImage(this.uri);
        return Unit.INSTANCE;
    }
}

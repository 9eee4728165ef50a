package app.cutout.enhance;

import android.net.Uri;

import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhancePreviewActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * The uri is fixed at construction. Each invoke passes it to handleUri and returns Unit.
 */
public final class PreviewUriAction implements Function0 {
    public final PhotoEnhancePreviewActivity activity;

    public final Uri uri;

    public PreviewUriAction(PhotoEnhancePreviewActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    public final Object invoke() {
        int i = PhotoEnhancePreviewActivity.DEFAULT_FLAG;
        this.activity.handleUri(this.uri);
        return Unit.INSTANCE;
    }
}

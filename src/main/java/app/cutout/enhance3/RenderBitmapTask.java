package app.cutout.enhance3;

import android.graphics.Bitmap;

import com.melvovan.common.cutout.data.FilterInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Takes the GL view's current frame and posts the apply step through the same view, so the
 * callback runs on that view's UI thread.
 */
public final class RenderBitmapTask implements Function1<Bitmap, Unit> {
    public final EnhanceImageAdjustLayout adjustLayout;
    public final FilterInfo filter;

    public RenderBitmapTask(EnhanceImageAdjustLayout enhanceImageAdjustLayout, FilterInfo filterInfo) {
        this.adjustLayout = enhanceImageAdjustLayout;
        this.filter = filterInfo;
    }

    @Override
    public final Unit invoke(Bitmap renderedBitmap) {
        EnhanceImageAdjustLayout adjustLayout = this.adjustLayout;
        // A null bitmap ends the chain here: no filter callback fires and the layout is not
        // hidden.
        if (renderedBitmap != null) {
            adjustLayout.getBinding().glSurfaceView.post(new ApplyFilterTask(adjustLayout, renderedBitmap, filter));
        }
        return Unit.INSTANCE;
    }
}

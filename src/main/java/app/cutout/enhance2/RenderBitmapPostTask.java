/*
 * Reads the rendered bitmap from the adjust layout's GL view. If there is one, it posts
 * ApplyFilterCallbackRunnable to that view, which hands the bitmap and the filter to the layout's
 * listener.
 */
package app.cutout.enhance2;

import android.graphics.Bitmap;

import com.melvovan.common.cutout.data.FilterInfo;
import com.melvovan.drararix.module.cutout.databinding.CutoutEnhanceImageAdjustBinding;

public final class RenderBitmapPostTask implements Runnable {
    public final EnhanceImageAdjustLayout layout;
    public final FilterInfo filter;

    public RenderBitmapPostTask(EnhanceImageAdjustLayout enhanceImageAdjustLayout, FilterInfo filterInfo) {
        this.layout = enhanceImageAdjustLayout;
        this.filter = filterInfo;
    }

    @Override
    public final void run() {
        Bitmap renderedBitmap = ((CutoutEnhanceImageAdjustBinding) this.layout.getBinding()).glSurfaceView.getRenderedBitmap();
        // A null rendered bitmap ends the task: the listener is not called and the layout is not
        // removed.
        if (renderedBitmap != null) {
            ((CutoutEnhanceImageAdjustBinding) this.layout.getBinding()).glSurfaceView.post(new ApplyFilterCallbackRunnable(this.layout, renderedBitmap, filter));
        }
    }
}

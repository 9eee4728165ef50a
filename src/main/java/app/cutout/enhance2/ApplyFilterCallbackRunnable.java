/*
 * Hands the rendered bitmap and its filter to the adjust layout's listener, then removes the
 * layout through BaseCustomLayout.removeView. RenderBitmapPostTask posts it to the GL view only
 * after a rendered bitmap exists.
 */
package app.cutout.enhance2;

import android.graphics.Bitmap;

import app.layout.BaseCustomLayout;

import com.melvovan.common.cutout.data.FilterInfo;

public final class ApplyFilterCallbackRunnable implements Runnable {
    public final EnhanceImageAdjustLayout layout;
    public final Bitmap bitmap;
    public final FilterInfo filter;

    public ApplyFilterCallbackRunnable(EnhanceImageAdjustLayout enhanceImageAdjustLayout, Bitmap bitmap, FilterInfo filterInfo) {
        this.layout = enhanceImageAdjustLayout;
        this.bitmap = bitmap;
        this.filter = filterInfo;
    }

    @Override
    public final void run() {
        FilterInfo filterInfo = this.filter;
        EnhanceImageAdjustLayout enhanceImageAdjustLayout = this.layout;
        // The listener is called before removal, so the result is delivered first.
        enhanceImageAdjustLayout.listener.invoke(bitmap, filterInfo);
        BaseCustomLayout.removeView(enhanceImageAdjustLayout, false, 2);
    }
}

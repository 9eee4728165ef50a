package app.cutout.enhance3;

import android.graphics.Bitmap;

import com.melvovan.common.cutout.data.FilterInfo;

/**
 * Last step of the render chain: hands the captured bitmap and filter to the listener, then hides
 * the layout.
 */
public final class ApplyFilterTask implements Runnable {
    public final Bitmap ctx;
    public final EnhanceImageAdjustLayout frame;
    public final FilterInfo filterContent;

    public ApplyFilterTask(EnhanceImageAdjustLayout enhanceImageAdjustLayout, Bitmap bitmap, FilterInfo filterInfo) {
        this.frame = enhanceImageAdjustLayout;
        this.ctx = bitmap;
        this.filterContent = filterInfo;
    }

    @Override
    public final void run() {
        FilterInfo filterContent = this.filterContent;
        EnhanceImageAdjustLayout frame = this.frame;
        // The listener is called before hide, so it runs while the layout is still visible.
        frame.onFilterApplied.invoke(ctx, filterContent);
        frame.dismiss(false);
    }
}

/*
 * Runnable that passes a bitmap and its FilterInfo to the layout's onFilterApplied callback, then
 * calls dismiss(false) on that layout.
 */
package app.cutout.enhance3;

import android.graphics.Bitmap;

import com.melvovan.common.cutout.data.FilterInfo;

public final class ApplyFilterTask implements Runnable {
    public final Bitmap bitmap;
    public final EnhanceImageAdjustLayout layout;
    public final FilterInfo filterInfo;

    public ApplyFilterTask(EnhanceImageAdjustLayout enhanceImageAdjustLayout, Bitmap bitmap, FilterInfo filterInfo) {
        this.layout = enhanceImageAdjustLayout;
        this.bitmap = bitmap;
        this.filterInfo = filterInfo;
    }

    @Override
    public final void run() {
        layout.onFilterApplied.invoke(bitmap, filterInfo);
        // Dismissal comes after the callback, so the callback receives the bitmap and filter
        // before the layout is dismissed.
        layout.dismiss(false);
    }
}

/*
 * Delivers a bitmap and its FilterInfo to the filter layout's onApply callback, then removes the
 * layout through removeView$default with false and 2. The callback runs first, so the result is
 * handed over before the layout is taken down.
 */
package cutout.layout;

import android.graphics.Bitmap;

import com.melvovan.common.cutout.data.FilterInfo;

import app.layout.BaseCustomLayout;

public final class FilterApplyRunnable implements Runnable {
    public final Bitmap bitmap;
    public final FilterInfo filterInfo;
    public final CutoutImageFilterLayout layout;

    public FilterApplyRunnable(CutoutImageFilterLayout cutoutImageFilterLayout, Bitmap bitmap2, FilterInfo filterInfo2) {
        this.layout = cutoutImageFilterLayout;
        this.bitmap = bitmap2;
        this.filterInfo = filterInfo2;
    }

    @Override
    public final void run() {
        FilterInfo filterInfo2 = this.filterInfo;
        CutoutImageFilterLayout cutoutImageFilterLayout = this.layout;
        cutoutImageFilterLayout.onApply.invoke(this.bitmap, filterInfo2);
        BaseCustomLayout.removeView$default(cutoutImageFilterLayout, false, 2);
    }
}

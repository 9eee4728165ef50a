/*
 * Page-change callback for a ViewPager2 that keeps the preview activity's currentHistoryData in
 * step with whichever page becomes selected.
 */
package app.cutout.raldera;

import androidx.viewpager2.widget.ViewPager2;

import com.melvovan.common.cutout.data.ImageHistoryData;
import com.melvovan.drararix.module.cutout.ui.swap_face.AIImageHistoryPreviewActivity;

import app.cutout.history.HistoryPreviewBinder;
import tl.t_2;

public final class HistoryPreviewPageListener extends ViewPager2.OnPageChangeCallback {
    public final AIImageHistoryPreviewActivity activity;

    public HistoryPreviewPageListener(AIImageHistoryPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        // The base callback runs first, before any activity state is touched.
        super.onPageSelected(position);
        // Static field read; the value is not used.
        int marker = AIImageHistoryPreviewActivity.PREVIEW_MARKER;
        AIImageHistoryPreviewActivity previewActivity = this.activity;
        // Reads the items list from the lazily created HistoryPreviewBinder and passes it with the
        // selected position to t_2.A, then stores the result cast to ImageHistoryData; if that
        // call returns null, currentHistoryData becomes null.
        previewActivity.currentHistoryData = (ImageHistoryData) t_2.A(position, ((HistoryPreviewBinder) previewActivity.binderLazy.getValue()).items);
    }
}

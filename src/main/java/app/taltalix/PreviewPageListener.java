/*
 * Page callback that keeps the preview activity's thumbnail strip and save buttons in step with
 * the image pager.
 */
package app.taltalix;

import androidx.viewpager2.widget.ViewPager2;

import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBackgroundPreviewBinding;
import com.melvovan.drararix.module.cutout.ui.ai_background.BackgroundImagePreviewActivity;

import java.util.ArrayList;

public final class PreviewPageListener extends ViewPager2.OnPageChangeCallback {
    public final BackgroundImagePreviewActivity activity;

    public PreviewPageListener(BackgroundImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        ArrayList backgroundItems = BackgroundImagePreviewActivity.backgroundItems;
        BackgroundImagePreviewActivity activity = this.activity;
        ((CutoutActivityBackgroundPreviewBinding)activity.getBinding()).pictureRecycler.smoothScrollToPosition(position);
        // The picture adapter takes the same position the pager reports, keeping both views on one
        // index, and the save buttons are refreshed last.
        activity.getPictureAdapter().setSelectedPosition(position);
        activity.updateSaveButtons();
    }
}

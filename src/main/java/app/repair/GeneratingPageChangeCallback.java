/*
 * Keeps the thumbnail strip in step with the image pager. When a page is selected, it
 * smooth-scrolls the picture list to the same index and marks that position in the picture
 * adapter. It then refreshes the activity's page state.
 */
package app.repair;

import androidx.viewpager2.widget.ViewPager2;

import com.melvovan.drararix.module.cutout.databinding.CutoutActivityNorneRenGeneratingBinding;
import com.melvovan.drararix.module.cutout.ui.repair.NorneRenGeneratingActivity;

import java.util.ArrayList;

public final class GeneratingPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final NorneRenGeneratingActivity activity;

    public GeneratingPageChangeCallback(NorneRenGeneratingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int index) {
        ArrayList count = NorneRenGeneratingActivity.imageList;
        ((CutoutActivityNorneRenGeneratingBinding)activity.getBinding()).pictureRecycler.smoothScrollToPosition(index);
        activity.getPictureAdapter().selectPosition(index);
        activity.refreshPageState();
    }
}

/*
 * Marks the image currently selected in the activity's PaintResultAdapter as saved, then plays the
 * done animation, and returns Unit.
 */
package app.cutout.painting;

import app.account.view.DoneLoadingController;
import app.cutout.adapter.PaintResultAdapter;
import app.cutout4.ImagePreviewData;
import app.functional.Function0;
import collection.ListUtils2;
import com.melvovan.drararix.module.cutout.ui.painting.PaintResultListActivity;
import kotlin.Unit;

public final class PaintResultSelectionTask implements Function0 {

    public final PaintResultListActivity activity;

    public PaintResultSelectionTask(final PaintResultListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        PaintResultListActivity paintResultListActivity = this.activity;
        PaintResultAdapter adapter = paintResultListActivity.getAdapter();
        // When the lookup finds no item at selectedPosition it gives null and no item is flagged;
        // the animation below still runs.
        ImagePreviewData imagePreviewData = (ImagePreviewData) ListUtils2.getOrNull(adapter.selectedPosition, adapter.previewDataList);
        if (imagePreviewData != null) {
            imagePreviewData.saved = true;
        }
        // A missing controller only skips the animation; the saved flag set above stays in place.
        DoneLoadingController doneLoadingController = paintResultListActivity.doneLoadingController;
        if (doneLoadingController != null) {
            doneLoadingController.startDoneAnimation();
        }
        Unit instance = Unit.INSTANCE;
        return instance;
    }
}

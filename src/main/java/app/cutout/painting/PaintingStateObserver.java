/*
 * Observer for PaintingFinishEvent values: finish type 0 resets both the style and the ratio
 * pickers to their first entry, type 1 finishes the activity, and any other type is ignored. Each
 * reset touches its adapter only when the selection is not already at 0.
 */
package app.cutout.painting;

import androidx.lifecycle.Observer;

import app.functional.Function1;
import app.cutout.adapter.PaintingRatioAdapter;
import app.cutout.adapter.PaintingStyleAdapter;
import app.providers.ActivityNavigator;
import com.melvovan.drararix.module.cutout.ui.painting.AiPaintingActivity;
import painting.PaintingFinishEvent;

import java.util.ArrayList;

public final class PaintingStateObserver implements Observer {

    public final AiPaintingActivity activity;

    public PaintingStateObserver(final AiPaintingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object bauFile) {
        PaintingFinishEvent paintingFinishEvent = (PaintingFinishEvent) bauFile;
        if (paintingFinishEvent.finishType == 0) {
            AiPaintingActivity aiPaintingActivity = this.activity;
            PaintingStyleAdapter paintingStyleAdapter = (PaintingStyleAdapter) aiPaintingActivity.styleAdapter.getValue();
            ArrayList items = paintingStyleAdapter.items;
            int indexOfSelectedStyle = paintingStyleAdapter.selectedIndex;
            // Example: selectedIndex 3 becomes 0, items 3 and 0 are redrawn, and onStyleSelected
            // gets items[0]; with an empty list the index change and redraws still happen but no
            // callback fires.
            if (indexOfSelectedStyle != 0) {
                paintingStyleAdapter.selectedIndex = 0;
                paintingStyleAdapter.notifyItemChanged(indexOfSelectedStyle);
                // selectedIndex is already 0 here, so this refreshes position 0 and must stay
                // after the assignment.
                paintingStyleAdapter.notifyItemChanged(paintingStyleAdapter.selectedIndex);
                if (!items.isEmpty()) {
                    ((Function1) paintingStyleAdapter.onStyleSelected).invoke(items.get(0));
                }
            }
            PaintingRatioAdapter paintingRatioAdapter = (PaintingRatioAdapter) aiPaintingActivity.ratioAdapter.getValue();
            ArrayList items1 = paintingRatioAdapter.items;
            int indexOfSelectedRatio = paintingRatioAdapter.selectedIndex;
            // This return ends only the ratio reset; the style reset above has already run.
            if (indexOfSelectedRatio == 0) {
                return;
            }
            paintingRatioAdapter.selectedIndex = 0;
            paintingRatioAdapter.notifyItemChanged(indexOfSelectedRatio);
            paintingRatioAdapter.notifyItemChanged(paintingRatioAdapter.selectedIndex);
            if (!items1.isEmpty()) {
                ((Function1) paintingRatioAdapter.onRatioSelected).invoke(items1.get(0));
                return;
            }
            return;
        }
        if (paintingFinishEvent.finishType == 1) {
            ActivityNavigator.finish(this.activity);
        }
    }
}

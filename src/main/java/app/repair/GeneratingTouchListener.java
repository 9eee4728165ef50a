/*
 * Press-and-hold comparison on the generating screen. Pressing the view shows the original of the
 * pager's current item, and lifting or cancelling switches that item back. The current item is
 * read from the pager at each event.
 */
package app.repair;

import android.view.MotionEvent;
import android.view.View;

import com.melvovan.drararix.module.cutout.databinding.CutoutActivityNorneRenGeneratingBinding;
import com.melvovan.drararix.module.cutout.ui.repair.NorneRenGeneratingActivity;

import java.util.ArrayList;

public final class GeneratingTouchListener implements View.OnTouchListener {
    public final NorneRenGeneratingActivity activity;

    public GeneratingTouchListener(NorneRenGeneratingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        ArrayList count = NorneRenGeneratingActivity.imageList;
        switch (motionEvent.getAction()) {
            // 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL; other actions leave the display as it is.
            case 0:
                view.setPressed(true);
                activity.getGeneratingAdapter().showOriginal(
                        ((CutoutActivityNorneRenGeneratingBinding)activity.getBinding()).imageViewPager.getCurrentItem(), true);
                break;
            case 1:
            case 3:
                view.setPressed(false);
                activity.getGeneratingAdapter().showOriginal(
                        ((CutoutActivityNorneRenGeneratingBinding)activity.getBinding()).imageViewPager.getCurrentItem(), false);
                break;
            default:
        }
        // Returning true for every action, including the ones not handled, consumes the gesture
        // from its down event onward. This way the view keeps receiving the later up or cancel
        // event.
        return true;
    }
}

/*
 * Runnable that sizes the function container sheet to the menu sheet's height plus the activity's
 * menuSheetOffset. It uses the same value as the peek height, then moves the sheet to state 5,
 * which is BottomSheetBehavior's hidden state.
 */
package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBinding;
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

public final class MenuSheetLayoutTask implements Runnable {
    public final CutoutActivity activity;

    public MenuSheetLayoutTask(CutoutActivity cutoutActivity) {
        this.activity = cutoutActivity;
    }

    @Override
    public final void run() {
        int i = CutoutActivity.DEFAULT_FROM;
        CutoutActivity cutoutActivity = this.activity;
        // For example, a 600-pixel menu sheet with an offset of 40 gives 640 for both the layout
        // height and the peek height.
        int height = ((CutoutActivityBinding) cutoutActivity.getBinding()).cutoutMenuSheetLayout.getHeight() + cutoutActivity.menuSheetOffset;
        ((CutoutActivityBinding) cutoutActivity.getBinding()).functionContainerSheetLayout.getLayoutParams().height = height;
        cutoutActivity.getFunctionBehavior().setPeekHeight(height);
        // With an expandedOffset of 0, the expanded sheet can reach the very top of its parent.
        cutoutActivity.getFunctionBehavior().expandedOffset = 0;
        cutoutActivity.getFunctionBehavior().setState(5);
    }
}

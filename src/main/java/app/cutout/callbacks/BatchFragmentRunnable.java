/*
 * Restores the batch activity's panel after a fragment is shown, branching on the fragment's
 * concrete type. A ChangeBackgroundFragment opens the color or album panel depending on its
 * selected tab, then later receives the activity's background color as a hex string. The color
 * picker and shadow fragments open their own panels with argument 3, and the shadow branch also
 * enables the activity's ShadowParams and applies them through the adapter. Any other fragment
 * makes the title layout visible again and opens the default panel with argument 4.
 */
package app.cutout.callbacks;

import androidx.fragment.app.Fragment;

import app.cutout.ui.ChangeBackgroundFragment;
import app.cutout.ui.CutoutBgColorPickerFragment;
import app.cutout.ui.ShadowConfigFragment;
import app.gesture.BackgroundType;

import com.melvovan.common.cutout.data.ShadowParams;
import com.melvovan.drararix.module.cutout.databinding.CutoutBatchActivityBinding;
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity;

import java.util.Arrays;

public final class BatchFragmentRunnable implements Runnable {
    public final LorroVexActivity activity;
    public final Fragment fragment;
    /**
     * Passed to showPanel only in the background branch; the other branches pass fixed values
     * instead.
     */
    public final int typeIndex;

    public BatchFragmentRunnable(Fragment fragment, LorroVexActivity lorroVexActivity, int i) {
        this.fragment = fragment;
        this.activity = lorroVexActivity;
        this.typeIndex = i;
    }

    @Override
    public final void run() {
        String str;
        Fragment shownFragment = this.fragment;
        boolean isBackgroundFragment = shownFragment instanceof ChangeBackgroundFragment;
        LorroVexActivity lorroVexActivity = this.activity;
        if (isBackgroundFragment) {
            BackgroundType backgroundType = ((ChangeBackgroundFragment) shownFragment).isColorTabSelected() ? BackgroundType.TYPE_COLOR : BackgroundType.TYPE_ALBUM;
            int index = LorroVexActivity.defaultIndex;
            lorroVexActivity.showPanel(backgroundType, this.typeIndex);
            int bgColor = lorroVexActivity.bgColor;
            // A bgColor of Integer.MIN_VALUE gives the updater a null string instead of a
            // formatted color.
            if (bgColor == Integer.MIN_VALUE) {
                str = null;
            } else if (bgColor == Integer.MIN_VALUE) {
                str = "";
            } else {
                // Masking with 0xFFFFFFFF reads the int as unsigned so the hex has no minus sign;
                // for example bgColor -16777216 becomes 4278190080 and formats as #FF000000.
                str = String.format("#%08X", Arrays.copyOf(new Object[]{Long.valueOf(((long) bgColor) & 4294967295L)}, 1));
            }
            // Posting to the root view runs the fragment update on a later pass of the main
            // looper, not inside this run call.
            lorroVexActivity.getBinding().getRoot().post(new BatchFragmentUpdater(shownFragment, str));
        } else if (shownFragment instanceof CutoutBgColorPickerFragment) {
            int index = LorroVexActivity.defaultIndex;
            lorroVexActivity.showPanel(BackgroundType.TYPE_COLOR_PICKER, 3);
        } else if (shownFragment instanceof ShadowConfigFragment) {
            int index = LorroVexActivity.defaultIndex;
            lorroVexActivity.showPanel(BackgroundType.TYPE_SHADOW, 3);
            // The activity's own ShadowParams object is changed in place and handed to the
            // adapter, so the enabled flag stays set on the activity's copy.
            ShadowParams shadowParams = lorroVexActivity.shadowParams;
            shadowParams.setEnabled(true);
            lorroVexActivity.getAdapter().applyShadow(shadowParams);
            ShadowConfigFragment shadowConfigFragment = (ShadowConfigFragment) shownFragment;
            // restoreParams is skipped when the fragment is not currently added to an activity.
            if (shadowConfigFragment.isAdded()) {
                shadowConfigFragment.restoreParams();
            }
        } else {
            ((CutoutBatchActivityBinding) lorroVexActivity.getBinding()).titleLayout.setVisibility(0);
            int index = LorroVexActivity.defaultIndex;
            lorroVexActivity.showPanel(BackgroundType.TYPE_DEFAULT, 4);
        }
    }
}

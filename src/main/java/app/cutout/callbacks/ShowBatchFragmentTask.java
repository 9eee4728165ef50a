/*
 * Runnable that adjusts the batch activity's bottom layout for the fragment being shown, branching
 * on the fragment's class. Background fragments get a layout that matches their selected tab, plus
 * a posted color update. The color picker and shadow fragments get their own layout types with
 * state 3. Any other fragment makes the title visible again and gets the default layout with state
 * 4. The shadow branch also turns shadows on and pushes the activity's shadow params to the
 * adapter before syncing the fragment.
 */
package app.cutout.callbacks;

import androidx.fragment.app.Fragment;

import com.melvovan.common.cutout.data.ShadowParams;
import com.melvovan.drararix.module.cutout.databinding.CutoutBatchActivityBinding;
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity;

import java.util.Arrays;

import app.cutout.watermark.ColorPickerFragment;
import app.cutout.watermark.CutoutBackgroundFragment;
import app.cutout.watermark.ShadowAdjustFragment;
import menu.ClearClickListener;

public final class ShowBatchFragmentTask implements Runnable {
    public final Fragment fragment;
    public final LorroVexActivity activity;
    public final int sheetState;

    public ShowBatchFragmentTask(Fragment fragment, LorroVexActivity lorroVexActivity, int i) {
        this.fragment = fragment;
        this.activity = lorroVexActivity;
        this.sheetState = i;
    }

    @Override
    public final void run() {
        int i = LorroVexActivity.DEFAULT_STATE;
        Fragment fragment = this.fragment;
        boolean z = fragment instanceof CutoutBackgroundFragment;
        LorroVexActivity lorroVexActivity = this.activity;
        if (z) {
            lorroVexActivity.adjustBottomLayout(((CutoutBackgroundFragment) fragment).isColorTabSelected() ? ClearClickListener.TYPE_COLOR : ClearClickListener.TYPE_ALBUM, this.sheetState);
            int i2 = lorroVexActivity.bgColorIndex;
            // bgColorIndex is formatted as eight hex digits unless it equals Integer.MIN_VALUE,
            // which gives null. The mask keeps negative values unsigned, so -16711936 becomes
            // #FF00FF00.
            String u = i2 == Integer.MIN_VALUE ? null : i2 == Integer.MIN_VALUE ? "" : String.format("#%08X", Arrays.copyOf(new Object[]{Long.valueOf(i2 & 0xFFFFFFFFL)}, 1));
            // Posted to the root view so the scroll runs in a later message rather than during
            // this call.
            lorroVexActivity.getBinding().getRoot().post(new SetFragmentTextTask(fragment, u));
        } else if (fragment instanceof ColorPickerFragment) {
            lorroVexActivity.adjustBottomLayout(ClearClickListener.TYPE_COLOR_PICKER, 3);
        } else if (fragment instanceof ShadowAdjustFragment) {
            lorroVexActivity.adjustBottomLayout(ClearClickListener.TYPE_SHADOW, 3);
            ShadowParams shadowParams = lorroVexActivity.shadowParams;
            shadowParams.setEnabled(true);
            lorroVexActivity.getAdapter().updateShadowParams(shadowParams);
            ShadowAdjustFragment shadowAdjustFragment = (ShadowAdjustFragment) fragment;
            if (shadowAdjustFragment.isAdded()) shadowAdjustFragment.syncFromActivity();
        } else {
            ((CutoutBatchActivityBinding) lorroVexActivity.getBinding()).titleLayout.setVisibility(0);
            lorroVexActivity.adjustBottomLayout(ClearClickListener.TYPE_DEFAULT, 4);
        }
    }
}

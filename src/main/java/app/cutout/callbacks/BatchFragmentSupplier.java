/*
 * Supplies a fresh ShadowAdjustFragment whose arguments carry funType 1. Each call builds a new
 * fragment and a new Bundle, so no instance is shared between calls.
 */
package app.cutout.callbacks;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity;

import app.cutout.watermark.ShadowAdjustFragment;

public final class BatchFragmentSupplier implements cm.a_2 {
    @Override
    public final Object invoke() {
        int i = LorroVexActivity.DEFAULT_STATE;
        Fragment shadowAdjustFragment = new ShadowAdjustFragment();
        Bundle bundle = new Bundle();
        // Passing the value through arguments lets it survive the fragment being recreated from
        // saved state.
        bundle.putInt("funType", 1);
        shadowAdjustFragment.setArguments(bundle);
        return shadowAdjustFragment;
    }
}

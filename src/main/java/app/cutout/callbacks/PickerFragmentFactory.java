/*
 * Builds a ChangeBackgroundFragment set to picker mode for kind 0, and returns Unit for any other
 * kind.
 */
package app.cutout.callbacks;

import android.os.Bundle;

import app.cutout.ui.ChangeBackgroundFragment;
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class PickerFragmentFactory implements Function0 {
    public final int kind;

    public PickerFragmentFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                int i = CutoutActivity.DEFAULT_FROM;
                ChangeBackgroundFragment changeBackgroundFragment = new ChangeBackgroundFragment();
                Bundle bundle = new Bundle();
                // The flag travels in the fragment's arguments bundle, which Android keeps when it
                // recreates the fragment, unlike a constructor parameter.
                bundle.putBoolean("addPicker", true);
                changeBackgroundFragment.setArguments(bundle);
                return changeBackgroundFragment;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}

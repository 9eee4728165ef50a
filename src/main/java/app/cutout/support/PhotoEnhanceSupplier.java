/*
 * Supplies one of three results by type: a paint from PaintFactory for type 0, a CropSizeFragment
 * for type 1, and Unit with no action for any other type.
 */
package app.cutout.support;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import qh.CropSizeFragment;
import view.helper.PaintFactory;
import kotlin.Unit;

public final class PhotoEnhanceSupplier implements kotlin.jvm.functions.Function0 {
    public final int type;

    public PhotoEnhanceSupplier(int i) {
        this.type = i;
    }

    @Override // hm.Function0
    public final Object invoke() {
        int i = this.type;
        switch (i) {
            case 0:
                return PaintFactory.createPaint(1, true, true);
            case 1:
                Fragment fragment = new CropSizeFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("showFreeCrop", true);
                // The arguments are attached before the fragment is returned, so they are already
                // in place when a caller adds the fragment to a transaction.
                fragment.setArguments(bundle);
                return fragment;
            default:
                return Unit.INSTANCE;
        }
    }
}

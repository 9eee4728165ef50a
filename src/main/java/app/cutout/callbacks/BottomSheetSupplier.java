/*
 * Resolves the ViewPagerBottomSheetBehavior attached to the activity's cutoutMenuSheetLayout. The
 * lookup runs on every invoke call and is not cached here.
 */
package app.cutout.callbacks;

import com.melvovan.drararix.lib.base.common.behavior.ViewPagerBottomSheetBehavior;
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

public final class BottomSheetSupplier implements kotlin.jvm.functions.Function0 {
    public final CutoutActivity activity;

    public BottomSheetSupplier(CutoutActivity cutoutActivity) {
        this.activity = cutoutActivity;
    }

    @Override
    public final Object invoke() {
        return ViewPagerBottomSheetBehavior.from(this.activity.getBinding().cutoutMenuSheetLayout);
    }
}

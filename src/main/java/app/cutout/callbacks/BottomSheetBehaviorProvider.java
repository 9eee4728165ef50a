/*
 * Supplies the bottom-sheet behavior attached to the cutout activity's menu sheet layout. The
 * activity binding is read on each invoke, so the lookup happens when the provider is called, not
 * when it is built.
 */
package app.cutout.callbacks;

import com.melvovan.drararix.lib.base.common.behavior.ViewPagerBottomSheetBehavior;
import com.melvovan.drararix.lib.base.view.ClipTopLinearLayout;
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

import kotlin.jvm.functions.Function0;

public final class BottomSheetBehaviorProvider implements Function0<ViewPagerBottomSheetBehavior<ClipTopLinearLayout>> {
    public final CutoutActivity activity;

    public BottomSheetBehaviorProvider(CutoutActivity cutoutActivity) {
        this.activity = cutoutActivity;
    }

    @Override
    public final ViewPagerBottomSheetBehavior<ClipTopLinearLayout> invoke() {
        return ViewPagerBottomSheetBehavior.from(this.activity.getBinding().cutoutMenuSheetLayout);
    }
}

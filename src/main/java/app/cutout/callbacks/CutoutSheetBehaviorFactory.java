/*
 * Fetches the ViewPagerBottomSheetBehavior attached to functionContainerSheetLayout in the
 * activity's binding, typed for ClipTopLinearLayout. The binding is read at invoke time, so invoke
 * must run after the activity's binding exists.
 */
package app.cutout.callbacks;

import kotlin.jvm.functions.Function0;
import com.melvovan.drararix.lib.base.common.behavior.ViewPagerBottomSheetBehavior;
import com.melvovan.drararix.lib.base.view.ClipTopLinearLayout;
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

public final class CutoutSheetBehaviorFactory implements Function0<ViewPagerBottomSheetBehavior<ClipTopLinearLayout>> {

    public final CutoutActivity activity;

    public CutoutSheetBehaviorFactory(final CutoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final ViewPagerBottomSheetBehavior<ClipTopLinearLayout> invoke() {
        return ViewPagerBottomSheetBehavior.from(this.activity.getBinding()
                .functionContainerSheetLayout);
    }
}

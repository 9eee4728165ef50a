package app.cutout.callbacks;

import app.functional.Function0;
import com.melvovan.drararix.lib.base.common.behavior.ViewPagerBottomSheetBehavior;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBinding;
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

public final class CutoutSheetBehaviorFactory implements Function0 {

    public final CutoutActivity activity;

    public CutoutSheetBehaviorFactory(final CutoutActivity activity) {
        this.activity = activity;
    }

    /**
     * Reads the activity's binding, so invoke only once the binding exists. Returns the
     * bottom-sheet behavior attached to functionContainerSheetLayout.
     */
    @Override
    public final Object invoke() {
        ViewPagerBottomSheetBehavior viewPagerBottomSheetBehavior = ViewPagerBottomSheetBehavior.from(((CutoutActivityBinding) this.activity.getBinding()).functionContainerSheetLayout);
        ViewPagerBottomSheetBehavior result = viewPagerBottomSheetBehavior;
        return result;
    }
}

/*
 * Returns the ViewPagerBottomSheetBehavior of the preview activity's menu container sheet layout,
 * as a Kotlin Function0 that Java can call. Nothing is cached, so each invoke looks the behavior
 * up again.
 */
package app.cutout.callbacks;

import com.melvovan.drararix.lib.base.common.behavior.ViewPagerBottomSheetBehavior;
import com.melvovan.drararix.lib.base.view.ClipTopLinearLayout;
import com.melvovan.drararix.lib.common.ui.BaseActivity;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityPreviewBinding;
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity;

import kotlin.jvm.functions.Function0;

/** The bottom sheet behavior of the preview's menu sheet. */
public final class PreviewSheetBehaviorProvider implements Function0<ViewPagerBottomSheetBehavior<ClipTopLinearLayout>> {
    /**
     * Set once in the constructor, and the only state this provider holds.
     */
    public final CutoutPreviewActivity activity;

    public PreviewSheetBehaviorProvider(CutoutPreviewActivity cutoutPreviewActivity) {
        this.activity = cutoutPreviewActivity;
    }

    @Override
    public final ViewPagerBottomSheetBehavior<ClipTopLinearLayout> invoke() {
        // The activity is typed as a BaseActivity to call getBinding. Its result is then cast to
        // CutoutActivityPreviewBinding, and the cast throws if the binding is another type.
        BaseActivity baseActivity = this.activity;
        return ViewPagerBottomSheetBehavior.from(
            ((CutoutActivityPreviewBinding) baseActivity.getBinding()).menuContainerSheetLayout);
    }
}

/*
 * Zero-argument function whose kind selects one of two jobs on the stored activity: clearing the
 * preview screen's loading dialog, or fetching the batch enhance screen's sheet behaviour.
 */
package app.taltalix;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.melvovan.drararix.lib.common.ui.BaseActivity;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBatchEnhanceBinding;
import com.melvovan.drararix.module.cutout.ui.ai_background.BackgroundImagePreviewActivity;
import com.melvovan.drararix.module.cutout.ui.enhance.BatchEnhanceActivity;

public final class SheetSwitchSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final BaseActivity target;

    public SheetSwitchSupplier(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        BaseActivity target = this.target;

        switch (kind) {
            // Kind 0 drops the activity's reference to its loading dialog and returns Unit.
            case 0:
                ((BackgroundImagePreviewActivity)target).loadingDialog = null;
                return kotlin.Unit.INSTANCE;
            // Other kinds return the behaviour attached to the model layout;
            // BottomSheetBehavior.from throws if that view's layout params hold none.
            default:
                BaseActivity activity = (BatchEnhanceActivity)target;
                int defaultIndex = BatchEnhanceActivity.DEFAULT_INDEX;
                return BottomSheetBehavior.from(((CutoutActivityBatchEnhanceBinding)activity.getBinding()).modelLayout);
        }
    }
}

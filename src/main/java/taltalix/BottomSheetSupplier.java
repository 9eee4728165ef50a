/*
 * Does one of three things on invoke, chosen by kind and each on a different activity subclass:
 * kind 0 builds a TaltaLixDisplayAdapter with a ResultConsumer bound to a
 * BackgroundImagePreviewActivity, kind 1 clears a CutoutActivity's pendingAction and returns Unit,
 * and any other kind returns the BottomSheetBehavior of a BatchEnhanceActivity's modelLayout.
 */
package taltalix;

import app.taltalix.TaltaLixDisplayAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.melvovan.drararix.lib.common.ui.BaseActivity;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBatchEnhanceBinding;
import com.melvovan.drararix.module.cutout.ui.ai_background.BackgroundImagePreviewActivity;
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;
import com.melvovan.drararix.module.cutout.ui.enhance.BatchEnhanceActivity;
import cutout.ui.callbacks.ResultConsumer;

import java.util.ArrayList;

public final class BottomSheetSupplier implements cm.a_2 {

    public final BaseActivity activity;
    public final int kind;

    public BottomSheetSupplier(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The held activity must be the subclass that the chosen case casts to; otherwise invoke
        // throws ClassCastException.
        switch (this.kind) {
            case 0: {
                BackgroundImagePreviewActivity previewActivity = (BackgroundImagePreviewActivity) this.activity;

                ArrayList arrayList = BackgroundImagePreviewActivity.imageList;
                return new TaltaLixDisplayAdapter(new ResultConsumer(previewActivity, 1));
            }
            case 1: {
                CutoutActivity cutoutActivity = (CutoutActivity) this.activity;
                // Setting pendingAction to null discards any action still queued; the Unit return
                // means this branch exists only for that side effect.
                cutoutActivity.pendingAction = null;
                return kotlin.Unit.INSTANCE;
            }
            default: {
                BatchEnhanceActivity bottomSheetBehavior = (BatchEnhanceActivity) this.activity;
                int i = BatchEnhanceActivity.DEFAULT_FLAG;
                // BottomSheetBehavior.from throws IllegalArgumentException when modelLayout is not
                // a child of a CoordinatorLayout or has no BottomSheetBehavior attached.
                return BottomSheetBehavior.from(((CutoutActivityBatchEnhanceBinding) bottomSheetBehavior.getBinding()).modelLayout);
            }
        }
    }
}

/*
 * invoke picks by kind: kind 0 runs initData on a BackgroundImagePreviewActivity and returns Unit,
 * and any other kind returns a new BatchEnhanceAdapter bound to a BatchEnhanceActivity.
 */
package taltalix;

import app.cutout.adapter2.BatchEnhanceAdapter;
import com.melvovan.drararix.lib.common.ui.BaseActivity;
import com.melvovan.drararix.module.cutout.ui.ai_background.BackgroundImagePreviewActivity;
import com.melvovan.drararix.module.cutout.ui.enhance.BatchEnhanceActivity;

import java.util.ArrayList;

public final class PreviewOrEnhanceSupplier implements cm.a_2 {

    public final BaseActivity activity;
    public final int kind;

    public PreviewOrEnhanceSupplier(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The held activity must be the subclass the chosen case casts to, else
        // ClassCastException; with kind fixed at construction, every call on one instance takes
        // the same branch.
        switch (this.kind) {
            case 0: {
                BackgroundImagePreviewActivity previewActivity = (BackgroundImagePreviewActivity) this.activity;
                ArrayList arrayList = BackgroundImagePreviewActivity.imageList;
                // Each invoke with kind 0 calls initData again, so invoking it repeatedly re-runs
                // that setup each time.
                previewActivity.initData();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                BatchEnhanceActivity batchEnhanceActivity = (BatchEnhanceActivity) this.activity;
                int i = BatchEnhanceActivity.DEFAULT_FLAG;
                return new BatchEnhanceAdapter(batchEnhanceActivity);
            }
        }
    }
}

/*
 * Refreshes the preview's watermark whenever it is called with VIP info. It ignores the passed
 * value and asks VipManager about quota 0 instead.
 */
package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity;

import app.vip.VipManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreviewWatermarkListener implements Function1 {
    public final CutoutPreviewActivity activity;

    public PreviewWatermarkListener(final CutoutPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object vipInfo) {
        // Having no quota means the watermark is shown; having quota hides it.
        boolean hasWatermark = !VipManager.Companion.getInstance().hasQuota(0);
        this.activity.getBinding().transformView.setShowWatermark(hasWatermark);
        return Unit.INSTANCE;
    }
}

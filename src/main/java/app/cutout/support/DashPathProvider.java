/*
 * Function0 whose result depends on kind. Kind 0 builds a dash effect from a
 * WatermarkMaterialView's dashLength, and kind 1 answers whether a CutoutTemplate may be used. Any
 * other kind shares from an AiFacePortraitResultActivity and returns Unit. The target must match
 * its kind, or the cast throws.
 */
package app.cutout.support;

import android.graphics.DashPathEffect;

import com.melvovan.drararix.module.cutout.ui.painting.AiFacePortraitResultActivity;
import com.melvovan.drararix.module.cutout.view.WatermarkMaterialView;
import com.melvovan.drararix.module.main.export.data.CutoutTemplate;

import app.functional.Function0;
import kotlin.Unit;
import app.vip.VipManager;

public final class DashPathProvider implements Function0 {
    public final Object target;
    public final int kind;

    public DashPathProvider(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // app.functional.Function0
    public final Object invoke() {
        int kind = this.kind;
        // Returned for templates whose VIP tag is not 1, so any other tag yields true.
        boolean defaultResult = true;
        Object target = this.target;
        switch (kind) {
            case 0: {
                WatermarkMaterialView view = (WatermarkMaterialView) target;
                float length = view.dashLength;
                // Equal on and off lengths, so a dashLength of 8 gives 8-pixel dashes split by
                // 8-pixel gaps; phase 0 starts on a dash.
                float[] intervals = {length, length};
                return new DashPathEffect(intervals, 0.0F);
            }
            case 1:
                // A template with VIP tag 1 is only available to VIP users
                return ((CutoutTemplate) target).getVipTag() == 1 ? VipManager.Companion.getInstance().isVip(0) : defaultResult;
            default: {
                AiFacePortraitResultActivity activity = (AiFacePortraitResultActivity) target;
                activity.share();
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * On receiving VIP info, refreshes the enhance preview screen's VIP-dependent views. The received
 * value is only cast and is not passed to updateVipViews.
 */
package app.cutout.enhance2;

import app.functional.Function1;
import app.model2.VipInfo;
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhancePreviewActivity;
import kotlin.Unit;

public final class PreviewResultCallback implements Function1 {
    public final PhotoEnhancePreviewActivity activity;


    public PreviewResultCallback(PhotoEnhancePreviewActivity photoEnhancePreviewActivity) {
        this.activity = photoEnhancePreviewActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        VipInfo vipInfo = (VipInfo) obj;
        int i = PhotoEnhancePreviewActivity.DEFAULT_INDEX;
        this.activity.updateVipViews();
        return Unit.INSTANCE;
    }
}

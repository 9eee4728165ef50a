/*
 * Kotlin Function0 whose invoke does one of three jobs chosen by mode: read the cached
 * ProductBean, call CutoutActivity.onLoadingDialogDismissed, or clear a
 * PhotoEnhancePreviewActivity's loadingDialog.
 */
package payment.google;

import android.content.Context;

import com.pelnemex.common.storage.SerializeUtil;
import com.pelnemex.payment.bean.ProductBean;
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhancePreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModeCallable implements Function0 {
    public final int mode;
    public final Context context;

    public ModeCallable(Context context, int i) {
        this.mode = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Context context = this.context;
        switch (i) {
            case 0:
                // Reads the same "product.cache" file that ProductFetcher writes, cast to
                // ProductBean.
                return (ProductBean) SerializeUtil.readObject(context, "product.cache");
            case 1:
                ((CutoutActivity) context).onLoadingDialogDismissed();
                return Unit.INSTANCE;
            // Any mode other than 0 or 1 lands here; the context must be the activity the mode
            // expects or the cast throws ClassCastException.
            default:
                ((PhotoEnhancePreviewActivity) context).loadingDialog = null;
                return Unit.INSTANCE;
        }
    }
}

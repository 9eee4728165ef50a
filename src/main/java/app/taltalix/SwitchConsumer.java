/*
 * One-argument function whose kind selects between moving the preview activity's image pager and
 * replacing the VIP manager's stored info.
 */
package app.taltalix;

import com.melvovan.drararix.lib.common.ui.BaseActivity;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBackgroundPreviewBinding;
import com.melvovan.drararix.module.cutout.ui.ai_background.BackgroundImagePreviewActivity;

import app.vip.VipInfo;
import app.vip.VipManager;

import java.util.ArrayList;

public final class SwitchConsumer implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;

    public SwitchConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Object target = this.target;

        switch (kind) {
            // Kind 0 expects an Integer page index and scrolls the pager there with smooth
            // animation.
            case 0:
                BaseActivity activity = (BackgroundImagePreviewActivity)target;
                int intValue = (Integer)value;
                ArrayList backgroundItems = BackgroundImagePreviewActivity.backgroundItems;
                ((CutoutActivityBackgroundPreviewBinding)activity.getBinding()).imageViewPager.setCurrentItem(intValue, true);
                return kotlin.Unit.INSTANCE;
            // Other kinds store the value as the new VIP info before notifying listeners, so
            // listeners read the new info; a value of another type throws.
            default:
                VipManager manager = (VipManager)target;
                manager.vipInfo = (VipInfo)value;
                manager.notifyListeners();
                return kotlin.Unit.INSTANCE;
        }
    }
}

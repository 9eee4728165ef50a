/*
 * invoke acts on the listener according to kind: kind 0 switches a TaltaLixGeneratorActivity from
 * scene picking to custom prompt entry, kind 1 builds a VipItemAdapter for a VipActivity, and
 * other kinds build a FilterAdapter for an EnhanceImageAdjustLayout. The adapter cases return a
 * fresh object per call; the UI case returns Unit once its changes are made.
 */
package taltalix;

import android.view.View;

import app.cutout.enhance3.EnhanceImageAdjustLayout;
import app.vip.ui.VipItemAdapter;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityTaltaLixGeneratorBinding;
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity;
import com.melvovan.drararix.module.vip.ui.VipActivity;
import cutout.ui.FilterAdapter;

public final class ClickActionSupplier implements cm.a_2 {
    public final View.OnClickListener listener;

    public final int kind;

    public ClickActionSupplier(View.OnClickListener fragment, int kind) {
        this.listener = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // listener holds the owner matching kind: 0 an TaltaLixGeneratorActivity, 1 a
        // VipActivity, anything else an EnhanceImageAdjustLayout.
        switch (this.kind) {
            case 0: {
                TaltaLixGeneratorActivity activity = (TaltaLixGeneratorActivity) this.listener;
                // The scenes frame is hidden and the prompt layout shown in the next two steps, so
                // only the custom prompt input stays visible after this branch.
                activity.trackName = "custom";
                ((CutoutActivityTaltaLixGeneratorBinding) activity.getBinding()).scenesFrame.setVisibility(View.GONE);
                ((CutoutActivityTaltaLixGeneratorBinding) activity.getBinding()).promptLayout.setVisibility(View.VISIBLE);
                activity.getScenesBottomSheetBehavior().g(3);
                // This runs last, after trackName and the views have changed, so the generate
                // button is refreshed against the final state of this branch.
                activity.updateGenerateButton();
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                VipActivity adapter = (VipActivity) this.listener;
                int i = VipActivity.DEFAULT_VALUE;
                return new VipItemAdapter(new DefaultColorSelectCallback(adapter, 1));
            }
            default: {
                EnhanceImageAdjustLayout adjustLayout = (EnhanceImageAdjustLayout) this.listener;
                // The new filter adapter starts from the layout's currently selected filter and
                // reports back through a GeneratorActionHandler created with kind 3 on the same
                // layout.
                FilterAdapter imageEnhanceView = new FilterAdapter(adjustLayout.activity, adjustLayout.imageState.selectedFilter, new GeneratorActionHandler(adjustLayout, 3));
                return imageEnhanceView;
            }
        }
    }
}

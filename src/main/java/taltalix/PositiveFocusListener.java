package taltalix;

import android.view.View;

import com.melvovan.drararix.lib.base.R;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityTaltaLixGeneratorBinding;
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity;

public final class PositiveFocusListener implements View.OnFocusChangeListener {
    public final TaltaLixGeneratorActivity activity;

    public PositiveFocusListener(TaltaLixGeneratorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        int i = TaltaLixGeneratorActivity.ACTIVITY_ID;
        // Swaps the prompt field border: focused style while it has focus, plain style once it
        // loses it. The negative field uses the same drawables.
        if (hasFocus) {
            ((CutoutActivityTaltaLixGeneratorBinding) this.activity.getBinding()).positiveLayout.setBackgroundResource(R.drawable.shape_edittext_border_focused);
        } else {
            ((CutoutActivityTaltaLixGeneratorBinding) this.activity.getBinding()).positiveLayout.setBackgroundResource(R.drawable.shape_edittext_border);
        }
    }
}

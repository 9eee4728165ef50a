/*
 * Switches the background of the generator activity's negativeLayout as focus changes: the focused
 * border drawable while the view has focus, the plain border drawable otherwise.
 */
package taltalix;

import android.view.View;

import com.melvovan.drararix.lib.base.R;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityTaltaLixGeneratorBinding;
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity;

public final class NegativeFocusListener implements View.OnFocusChangeListener {
    public final TaltaLixGeneratorActivity activity;

    public NegativeFocusListener(TaltaLixGeneratorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        int i = TaltaLixGeneratorActivity.ACTIVITY_ID;
        // Each change sets the drawable outright, so the border follows the latest focus flag
        // whatever came before; the View argument itself is not consulted.
        if (hasFocus) {
            ((CutoutActivityTaltaLixGeneratorBinding) this.activity.getBinding()).negativeLayout.setBackgroundResource(R.drawable.shape_edittext_border_focused);
        } else {
            ((CutoutActivityTaltaLixGeneratorBinding) this.activity.getBinding()).negativeLayout.setBackgroundResource(R.drawable.shape_edittext_border);
        }
    }
}

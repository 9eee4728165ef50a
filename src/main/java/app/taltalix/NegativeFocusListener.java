/*
 * Swaps the border drawable of the negative-prompt container on the generator screen as focus
 * changes. It uses the focused border while the watched view has focus and the plain border
 * otherwise.
 */
package app.taltalix;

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
    public final void onFocusChange(View ignored, boolean hasFocus) {
        int i = TaltaLixGeneratorActivity.STABLE;
        TaltaLixGeneratorActivity activity = this.activity;
        // Both branches set a background, so the container's look always follows the latest focus
        // event. The binding is read again on each event rather than stored in this listener.
        if (hasFocus) {
            ((CutoutActivityTaltaLixGeneratorBinding) activity.getBinding()).negativeLayout
                    .setBackgroundResource(R.drawable.shape_edittext_border_focused);
        } else {
            ((CutoutActivityTaltaLixGeneratorBinding) activity.getBinding()).negativeLayout
                    .setBackgroundResource(R.drawable.shape_edittext_border);
        }
    }
}

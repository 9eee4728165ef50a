/*
 * Gives the positive-prompt container on the generator screen a focused border while the watched
 * view holds focus, and returns it to the plain border when focus leaves.
 */
package app.taltalix;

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
    public final void onFocusChange(View ignored, boolean hasFocus) {
        int i = TaltaLixGeneratorActivity.STABLE;
        TaltaLixGeneratorActivity activity = this.activity;
        // Each event sets one of the two drawables, so the border matches the latest focus state,
        // whatever the earlier events were.
        if (hasFocus) {
            ((CutoutActivityTaltaLixGeneratorBinding) activity.getBinding()).positiveLayout
                    .setBackgroundResource(R.drawable.shape_edittext_border_focused);
        } else {
            ((CutoutActivityTaltaLixGeneratorBinding) activity.getBinding()).positiveLayout
                    .setBackgroundResource(R.drawable.shape_edittext_border);
        }
    }
}

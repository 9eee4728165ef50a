/*
 * Keeps the negative-prompt character counter in step with the text. After each edit it shows the
 * current length in negativeWordCountTv and picks the counter colour by that length.
 */
package app.taltalix;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.melvovan.drararix.lib.base.R;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityTaltaLixGeneratorBinding;
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity;

public final class NegativePromptWatcher implements TextWatcher {
    public final TaltaLixGeneratorActivity activity;

    public NegativePromptWatcher(TaltaLixGeneratorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // A null Editable counts as length 0, so the counter shows "0".
        int length = editable != null ? editable.length() : 0;
        TaltaLixGeneratorActivity activity = this.activity;
        // The limit is inclusive: 299 characters get color2D2D33, while 300 or more get
        // colorE55757. This only colours the counter; the text itself is not cut or blocked.
        int color = length >= 300
                ? ContextCompat.getColor(activity, R.color.colorE55757)
                : ContextCompat.getColor(activity, R.color.color2D2D33);

        int i = TaltaLixGeneratorActivity.STABLE;
        ((CutoutActivityTaltaLixGeneratorBinding) activity.getBinding()).negativeWordCountTv.setText(String.valueOf(length));
        ((CutoutActivityTaltaLixGeneratorBinding) activity.getBinding()).negativeWordCountTv.setTextColor(color);
    }

    /**
     * Only the final text is needed, so the before-change and during-change hooks are left empty.
     */
    @Override
    public final void beforeTextChanged(CharSequence ignored, int i, int i2, int i3) {}

    @Override
    public final void onTextChanged(CharSequence ignored, int i, int i2, int i3) {}
}

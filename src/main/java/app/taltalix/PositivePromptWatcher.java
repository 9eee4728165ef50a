/*
 * Reacts after each edit of the positive prompt. It first refreshes the generate button, then
 * writes the text length into wordCountTv and picks the counter colour by that length.
 */
package app.taltalix;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.melvovan.drararix.lib.base.R;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityTaltaLixGeneratorBinding;
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity;

public final class PositivePromptWatcher implements TextWatcher {
    public final TaltaLixGeneratorActivity activity;

    public PositivePromptWatcher(TaltaLixGeneratorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int i = TaltaLixGeneratorActivity.STABLE;
        TaltaLixGeneratorActivity activity = this.activity;
        // The button is refreshed on every change, including edits that leave the prompt empty,
        // and before the counter is touched.
        activity.updateGenerateButton();

        // A null Editable counts as length 0.
        int length = editable != null ? editable.length() : 0;
        ((CutoutActivityTaltaLixGeneratorBinding) activity.getBinding()).wordCountTv.setText(String.valueOf(length));

        // Example: 300 characters give colorE55757 and 299 give color2D2D33. Text beyond 300 is
        // still accepted here; only the colour changes.
        int color = length >= 300
                ? ContextCompat.getColor(activity, R.color.colorE55757)
                : ContextCompat.getColor(activity, R.color.color2D2D33);
        ((CutoutActivityTaltaLixGeneratorBinding) activity.getBinding()).wordCountTv.setTextColor(color);
    }

    /**
     * Only the text after the edit is used, so these two hooks do nothing.
     */
    @Override
    public final void beforeTextChanged(CharSequence ignored, int i, int i2, int i3) {}

    @Override
    public final void onTextChanged(CharSequence ignored, int i, int i2, int i3) {}
}

/*
 * Callback that finishes text editing in a ColorPickerFragment: it hides the keyboard, sends the
 * text with the fragment's current style fields to the CutoutActivity, and then closes the
 * fragment.
 */
package app.cutout.dialog;

import com.melvovan.drararix.module.cutout.data.TextStyleFontInfo;
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeCallback implements Function0 {

    public final ColorPickerFragment fragment;
    public final String text;

    public InvokeCallback(ColorPickerFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        ColorPickerFragment colorPickerFragment = fragment;
        colorPickerFragment.hideKeyboard();
        CutoutActivity cutoutActivity = colorPickerFragment.cutoutActivity;
        // With no activity attached the edit is dropped, but the fragment is still dismissed
        // below.
        if (cutoutActivity != null) {
            int textColor = colorPickerFragment.textColor;
            int backgroundColor = colorPickerFragment.backgroundColor;
            TextStyleFontInfo fontInfo = colorPickerFragment.fontInfo;
            int alignment = colorPickerFragment.alignment;
            int layerIndex = colorPickerFragment.layerIndex;
            // Whether editingItem is set is sent as a boolean, alongside layerIndex.
            cutoutActivity.onTextEdited(text, textColor, backgroundColor, fontInfo, alignment, colorPickerFragment.editingItem != null, layerIndex);
        }
        colorPickerFragment.dismissAllowingStateLoss();
        // Function0 must return a value, so Unit stands in for no result.
        return Unit.INSTANCE;
    }
}

/*
 * Switch listener for TextShadowFragment that, when the switch is turned off, builds ShadowParams
 * from the fragment's blur, colour, offsets and opacity, passes them to the shadow controller if
 * there is one, and then dismisses the fragment.
 */
package app.cutout.dialog;

import app.cutout.helper.CutoutToolHelper;

import com.melvovan.common.cutout.data.ShadowParams;
import com.melvovan.drararix.lib.common.view.SwitchButton;

import java.util.Arrays;

/**
 * 开关改变
 */
public final class ShadowSwitchListener implements SwitchButton.OnCheckedChangeListener {

    public final TextShadowFragment owner;

    public ShadowSwitchListener(TextShadowFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(boolean checked) {
        // Only the off position does anything; switching on returns without applying or closing.
        if (checked) {
            return;
        }
        TextShadowFragment textShadowFragment = owner;
        CutoutToolHelper cutoutToolHelper = textShadowFragment.shadowController;
        if (cutoutToolHelper != null) {
            float offsetX;
            String colorHex;
            float blur = textShadowFragment.blur;
            // Integer.MIN_VALUE marks no colour and yields an empty hex string.
            if (textShadowFragment.color == Integer.MIN_VALUE) {
                colorHex = "";
            } else {
                // Masking with 0xffffffffL undoes sign extension: colour 0x80FF0000 is negative as
                // an int, and without the mask %08X would print sixteen F-padded digits instead of
                // #80FF0000.
                long colorLong = (long) textShadowFragment.color;
                Object[] formatArgs = new Object[]{Long.valueOf(colorLong & 0xffffffffL)};
                colorHex = String.format("#%08X", Arrays.copyOf(formatArgs, 1));
            }
            offsetX = textShadowFragment.offsetX;
            cutoutToolHelper.setTextShadowParams(new ShadowParams(blur, colorHex, false, offsetX, textShadowFragment.offsetY, textShadowFragment.opacity, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 4032, null));
        }
        // The fragment closes even when there is no controller.
        textShadowFragment.dismissAllowingStateLoss();
    }
}

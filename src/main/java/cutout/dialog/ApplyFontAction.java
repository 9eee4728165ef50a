/*
 * Deferred action that finishes a CutoutTextInputSheet: it hides the overlay, passes the stored
 * font name and the sheet's color, style, alignment and input-mode fields to its CutoutActivity,
 * then dismisses the sheet.
 */
package cutout.dialog;

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;
import kotlin.Unit;
import app.functional.Function0;

// 把输入的文字和当前样式交给 CutoutActivity，然后关闭面板
public final class ApplyFontAction implements Function0 {
    public final CutoutTextInputSheet dialog;
    public final String fontName;

    public ApplyFontAction(CutoutTextInputSheet d, String name) {
        this.dialog = d;
        this.fontName = name;
    }

    @Override
    public final Object invoke() {
        CutoutTextInputSheet d = this.dialog;
        d.hideOverlay();
        CutoutActivity m = d.cutoutActivity;
        // Skipped when no activity is attached, yet the sheet is still dismissed; the sixth
        // argument is true whenever textInfo is set.
        if (m != null)
            m.applyTextStyle(this.fontName, d.textColor, d.textColorType, d.styleFontInfo, d.textAlignment, d.textInfo != null, d.inputMode);
        d.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}

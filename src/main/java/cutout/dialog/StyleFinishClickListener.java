/*
 * Click listener on a FontStyleDialog: the analytics event goes out only when fontType is 0, while
 * dismissal happens on every click.
 */
package cutout.dialog;

import android.view.View;

import analytics2.AnalyticsLogger;
import kotlin.Pair;

// Handles the "Finish" tap on the style page: analytics + dismiss.
public final class StyleFinishClickListener implements View.OnClickListener {
    public final FontStyleDialog page;

    public StyleFinishClickListener(FontStyleDialog dialog) {
        this.page = dialog;
    }

    @Override
    public final void onClick(View v) {
        FontStyleDialog page = this.page;
        if (page.fontType == 0) {
            AnalyticsLogger.Companion.buildCommonParams();
            // The event maps click_StylePage_Finish to "1" and _Text_ChooseStyle_ to fontIndex as
            // text, so index 2 is sent as "2".
            AnalyticsLogger.Companion.sendEvent(
                    kotlin.collections.MapsKt.mapOf(
                            new Pair<>("click_StylePage_Finish", "1"),
                            new Pair<>("_Text_ChooseStyle_", String.valueOf(page.fontIndex))));
        }
        page.dismissAllowingStateLoss();
    }
}

/*
 * Runs one of two deferred actions when invoked as a Kotlin Function0, returning Unit so Kotlin
 * callers can use it as a unit lambda.
 */
package ui.callbacks;

import androidx.core.os.BundleKt;

import app.cutout.support.ExportLoadingOverlay;
import app.util.ArouterNavigator;

import com.melvovan.drararix.module.cutout.ui.video.RalteRexRemoveActivity;

import ime.insets.TorteTroInputPromptDialog;

import kotlin.Pair;

/**
 * kind selects how target is cast, so the pair must match: 0 expects a
 * RalteRexRemoveActivity, any other value an TorteTroInputPromptDialog.
 */
public final class ActivityAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public ActivityAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Kind 0 hides the activity's export loading overlay; a null overlay is skipped,
                // so invoking before the overlay exists is harmless.
                ExportLoadingOverlay overlay = ((RalteRexRemoveActivity) target).loadingOverlay;
                if (overlay != null) {
                    overlay.hide();
                }
                return kotlin.Unit.INSTANCE;
            default:
                TorteTroInputPromptDialog dialog = (TorteTroInputPromptDialog) target;
                // Other kinds open the VIP screen from the dialog, passing the fixed source-page
                // value 4300 in the bundle under key_vip_source_page.
                ArouterNavigator.navigateToVip(dialog, BundleKt.bundleOf(new Pair("key_vip_source_page", 4300)));
                return kotlin.Unit.INSTANCE;
        }
    }
}

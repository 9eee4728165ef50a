/*
 * Supplies ColorPickerSheet.WatermarkHolder bundles built from the ScaleDragDetector's call ID,
 * the share content and the feed flag: getParameters uses ClickableSpanAdapter.buildParameters,
 * and getAlternateParameters uses o1_2.a.
 */
package app.share.facebook

import android.os.Bundle
import app.dialog.ColorPickerSheet
import app.dialog.ScaleDragDetector
import app.share.camera.ClickableSpanAdapter
import com.facebook.share.model.ShareContent
import com.google.android.gms.internal.play_billing.o1_2

class ShareDialogParams(
    val shareParams: ScaleDragDetector,
    val shareContent: ShareContent<*, *>,
    val shouldShowFeed: Boolean
) : ColorPickerSheet.WatermarkHolder {
    override fun getAlternateParameters(): Bundle {
        // Takes the same three inputs as getParameters, in the same order; only the builder
        // differs.
        return o1_2.a(shareParams.getCallId(), shareContent, shouldShowFeed)
    }

    override fun getParameters(): Bundle {
        return ClickableSpanAdapter.buildParameters(shareParams.getCallId(), shareContent, shouldShowFeed)
    }
}

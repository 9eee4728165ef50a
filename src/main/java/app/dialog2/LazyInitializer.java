/*
 * Builds a value on demand for one of four owners, with variant choosing both the cast and the
 * product. Variants 0 and 1 create a new object on each call, 2 clears a CutoutActivity field and
 * returns Unit, and any other value returns what startBindAction gives. An owner of the wrong type
 * throws ClassCastException only when invoke runs, not at construction.
 */
package app.dialog2;

import android.graphics.Paint;

import app.cutout.cache.PaintFactory;

import com.dratalor.accountui.ui.activity.AccountCenterActivity;
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;
import com.melvovan.drararix.module.cutout.view.CustomSliderView;

import kotlin.jvm.functions.Function0;

import photo.picker.listeners.ItemSelectionHandler;

import kotlin.Unit;
import app.photowall.PhotoWallSheet;

public final /* synthetic */ class LazyInitializer implements Function0 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ Object owner;

    public /* synthetic */ LazyInitializer(Object obj, int i) {
        this.variant = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.owner;
        switch (i) {
            case 0:
                PhotoWallSheet pickerDialogFragment = (PhotoWallSheet) obj;
                // The handler wraps a BucketOrShadowFunction bound to the same sheet.
                return new ItemSelectionHandler(new BucketOrShadowFunction(pickerDialogFragment, 0));
            case 1:
                CustomSliderView customSliderView = (CustomSliderView) obj;
                int i2 = CustomSliderView.INVALID_ID;
                Paint paintCreatePaint = PaintFactory.createPaint(1, true);
                paintCreatePaint.setColor(customSliderView.indicatorColor);
                // Zero x and y offsets centre the shadow on whatever is drawn, and defaultPadding
                // sets its blur radius.
                paintCreatePaint.setShadowLayer(customSliderView.defaultPadding, 0.0f, 0.0f, customSliderView.elevationColor);
                return paintCreatePaint;
            case 2:
                ((CutoutActivity) obj).resultCallback = null;
                return Unit.INSTANCE;
            default:
                AccountCenterActivity accountCenterActivity = (AccountCenterActivity) obj;
                return AccountCenterActivity.startBindAction(accountCenterActivity);
        }
    }
}

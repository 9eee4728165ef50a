/*
 * A zero-argument callback whose action depends on kind. Kind 0 saves the generating activity's
 * images, and kind 1 starts loading the enhance activity's source image. Any other value returns a
 * RatioItemBinder wrapped around a PurchaseLayoutListener for the given view model. target must be
 * of the type its kind casts to, or the call throws ClassCastException.
 */
package app.repair;

import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity;
import com.melvovan.drararix.module.cutout.ui.repair.NorneRenGeneratingActivity;

import brabeto.ClearMaterialViewModel;

import app.cutout.enhance.LoadSourceImageCoroutine;
import app.main.designer.RatioItemBinder;
import app.vip.PurchaseLayoutListener;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityActionFunction implements Function0 {
    public final Object target;
    public final int kind;

    public ActivityActionFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                NorneRenGeneratingActivity activity = (NorneRenGeneratingActivity) target;
                ArrayList count = NorneRenGeneratingActivity.imageList;
                activity.saveImages();
                return Unit.INSTANCE;
            }
            case 1: {
                PhotoEnhanceActivity activity = (PhotoEnhanceActivity) target;
                activity.loadRequested = true;
                // Source type 2 loads through a coroutine launched under the name loadSourceImage,
                // and type 16 loads the URI together with extraData. Every other type loads the
                // URI with loadOptions, passing true as the fourth argument.
                if (activity.sourceType != 2) {
                    if (activity.sourceType != 16) {
                        activity.getViewModel().loadImage(activity, null, activity.imageUri, true, activity.loadOptions);
                    } else {
                        activity.getViewModel().loadImageWithExtra(activity, null, activity.imageUri, activity.extraData);
                    }
                } else {
                    activity.launchTask("loadSourceImage", new LoadSourceImageCoroutine(activity, null));
                }
                return Unit.INSTANCE;
            }
            default: {
                // This is the only branch that returns something other than Unit.
                return new RatioItemBinder(new PurchaseLayoutListener((ClearMaterialViewModel) target, 1));
            }
        }
    }
}

/*
 * Builds one of four results chosen by kind, casting the stored listener to the class that kind
 * expects. Kind 0 makes a LorroVexAdapter with the activity passed as both arguments, kind 1
 * clears an AiEnhanceActivity's loadingDialog and returns Unit, kind 2 makes a BucketAdapter over
 * an ErrorOrBucketLambda for a PhotoWallSheet, and any other kind makes a CheckMenuAdapter over a
 * ViewActionHandler for a PhotoColorizedLayout.
 */
package app.cutout.callbacks;

import android.view.View;

import app.functional.Function0;
import app.cutout.adapter2.CheckMenuAdapter;
import app.cutout.enhance3.PhotoColorizedLayout;
import app.photo.wall.BucketAdapter;
import app.photowall.PhotoWallSheet;
import app.repair.ViewActionHandler;
import app.retouch.ErrorOrBucketLambda;
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity;
import com.melvovan.drararix.module.cutout.ui.enhance.AiEnhanceActivity;
import kotlin.Unit;
import cutout.ui.LorroVexAdapter;

public final class ClickFactory implements Function0 {

    public final int kind;
    public final View.OnClickListener listener;

    public ClickFactory(final View.OnClickListener listener, final int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            LorroVexActivity lorroVexActivity = (LorroVexActivity) this.listener;
            return new LorroVexAdapter(lorroVexActivity, lorroVexActivity);
        } else if (this.kind == 1) {
            AiEnhanceActivity aiRepairResultActivity = (AiEnhanceActivity) this.listener;
            // Kind 1 runs only for this side effect: the dialog reference is dropped, and nothing
            // in this method dismisses the dialog itself.
            aiRepairResultActivity.loadingDialog = null;
            Unit instance = Unit.INSTANCE;
            return instance;
        } else if (this.kind == 2) {
            PhotoWallSheet photoWallAdapter = (PhotoWallSheet) this.listener;
            BucketAdapter bucketAdapter = new BucketAdapter(new ErrorOrBucketLambda(photoWallAdapter, 1));
            return bucketAdapter;
        } else {
            PhotoColorizedLayout layAiColorizePanel = (PhotoColorizedLayout) this.listener;
            CheckMenuAdapter functionMenuAdapter = new CheckMenuAdapter(new ViewActionHandler(layAiColorizePanel, 1));
            return functionMenuAdapter;
        }
    }
}

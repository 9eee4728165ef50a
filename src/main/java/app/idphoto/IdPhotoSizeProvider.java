/*
 * Builds a new SizeAdapter for an IDPhotoSizeActivity each time it is invoked, passing it a
 * MultiActionFunction bound to the activity with variant 0.
 */
package app.idphoto;

import adapter.SizeAdapter;

import com.melvovan.drararix.module.cutout.ui.id.IDPhotoSizeActivity;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class IdPhotoSizeProvider implements Function0 {
    public final /* synthetic */ IDPhotoSizeActivity activity;

    public /* synthetic */ IdPhotoSizeProvider(IDPhotoSizeActivity iDPhotoSizeActivity) {
        this.activity = iDPhotoSizeActivity;
    }

    @Override
    public final Object invoke() {
        int i = IDPhotoSizeActivity.DEFAULT_VALUE;
        return new SizeAdapter(new MultiActionFunction(this.activity, 0));
    }
}

/*
 * Builds a DashPathEffect from the view's dashSolidWidth and dashGapWidth, reading them each time
 * invoke runs.
 */
package view.helper;

import android.graphics.DashPathEffect;

import com.melvovan.drararix.lib.base.view.AddPhotoView;

public final class DashPathEffectSupplier implements kotlin.jvm.functions.Function0 {
    public final AddPhotoView view;

    public DashPathEffectSupplier(AddPhotoView view) {
        this.view = view;
    }

    @Override
    public final Object invoke() {
        int addPhotoViewInt = AddPhotoView.DEFAULT_FLAG;
        AddPhotoView view = this.view;
        // The array alternates dash and gap lengths: {6, 4} draws 6 units, skips 4 and repeats,
        // and phase 0 begins at the start of a dash.
        float[] intervals = new float[]{view.dashSolidWidth, view.dashGapWidth};
        return new DashPathEffect(intervals, 0);
    }
}

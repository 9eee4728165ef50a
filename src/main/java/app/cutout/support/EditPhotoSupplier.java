/*
 * Runs one of two deferred actions by type. Type 0 builds a filled paint, switches an
 * EditIDPhotoView to a software layer that uses it and returns the paint. Any other type asks the
 * MainActivity hosting a HomeFragment to handle a fragment action.
 */
package app.cutout.support;

import android.graphics.Paint;

import androidx.fragment.app.FragmentActivity;

import com.melvovan.drararix.module.cutout.view.EditIDPhotoView;
import com.melvovan.drararix.module.main.ui.main.MainActivity;

import app.cutout.cache.PaintFactory;
import home.HomeFragment;
import kotlin.Unit;

public final class EditPhotoSupplier implements kotlin.jvm.functions.Function0 {
    public final int type;

    public final Object target;

    public EditPhotoSupplier(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // hm.Function0
    public final Object invoke() {
        int i = this.type;
        switch (i) {
            case 0:
                Paint paint = PaintFactory.createPaint(1, true);
                paint.setStyle(Paint.Style.FILL);
                ((EditIDPhotoView) this.target).setLayerType(1, paint);
                return paint;
            default:
                FragmentActivity activity = ((HomeFragment) this.target).getActivity();
                // A detached fragment, or one hosted by another activity, gives null here and
                // nothing is called.
                MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                if (mainActivity != null) {
                    mainActivity.onFragmentAction();
                }
                return Unit.INSTANCE;
        }
    }
}

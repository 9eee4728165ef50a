/*
 * Zero-argument supplier that acts on a held target according to a kind fixed at construction.
 * Kind 0 passes a SavedStateRegistryOwner to SavedStateRegistryController.Companion.a. Kind 1
 * makes a stroke paint and installs it on a ColorSelectionView. Kind 2 passes a List to
 * Handshake.Companion.b. Other kinds navigate from a PhotoEnhancePreviewActivity. Every branch
 * casts the target, so the target must match its kind.
 */
package androidx.savedstate;

import android.graphics.Paint;

import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhancePreviewActivity;
import com.melvovan.drararix.module.cutout.view.ColorSelectionView;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import graphics.PaintFactory;

import java.util.List;

import app.providers.ActivityNavigator;

import okhttp3.Handshake;

public final class DispatchSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Static companion call; the null receiver is never dereferenced
                return ((SavedStateRegistryController.Companion) null).a((SavedStateRegistryOwner) obj);
            case 1:
                ColorSelectionView colorSelectionView = (ColorSelectionView) obj;
                int value = ColorSelectionView.DEFAULT_VALUE;
                Paint paint = PaintFactory.createPaint(1, true, true);
                paint.setStyle(Paint.Style.STROKE);
                // Layer type 1 is View.LAYER_TYPE_SOFTWARE, so the view renders through a software
                // layer drawn with this paint; the same paint object is then returned to the
                // caller.
                colorSelectionView.setLayerType(1, paint);
                return paint;
            case 2:
                return ((Handshake.Companion) null).b((List) obj);
            default:
                PhotoEnhancePreviewActivity activity = (PhotoEnhancePreviewActivity) obj;
                int marker = PhotoEnhancePreviewActivity.INIT_MARKER;
                ActivityNavigator.navigate(activity);
                // Navigation happens only as a side effect, so the branch returns Unit.
                return Unit.INSTANCE;
        }
    }
}

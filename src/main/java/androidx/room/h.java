/*
 * A zero-argument callback whose result depends on the kind code fixed at construction: it casts
 * the stored target to the type that kind expects and builds or fetches one value from it.
 */
package androidx.room;

import android.graphics.BitmapFactory;

import app.functional.Function0;

import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.ColorSelectionView;
import com.melvovan.drararix.module.vip.ui.OverseaVipActivity;

import app.vip.ui.VipOverseaAdapter;

public final class h implements Function0 {
    @Override // app.functional.Function0
    public final Object invoke() {
        int kind = this.a;
        Object target = this.b;
        // Kinds 0 and 1 are matched exactly, and every other value, negatives included, falls to
        // the default branch, so the target must then be an OverseaVipActivity or the cast throws.
        switch (kind) {
            case 0:
                return InvalidationTracker.b((InvalidationTracker) target);
            case 1:
                ColorSelectionView colorSelectionView = (ColorSelectionView) target;
                int defaultFlag = ColorSelectionView.DEFAULT_FLAG;
                // BitmapFactory.decodeResource returns null rather than throwing when the resource
                // cannot be decoded, so callers get either a bitmap or null.
                return BitmapFactory.decodeResource(colorSelectionView.getResources(), R.drawable.cutout_color_wheel);
            default:
                OverseaVipActivity overseaVipActivity = (OverseaVipActivity) target;
                int defaultValue = OverseaVipActivity.DEFAULT_VALUE;
                // A new adapter is built on every invocation, around a new i instance created from
                // the activity with code 1.
                return new VipOverseaAdapter(new i(overseaVipActivity, 1));
        }
    }

    public final int a;
    public final Object b;

    public h(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }
}

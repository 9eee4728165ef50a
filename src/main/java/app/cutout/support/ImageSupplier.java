/*
 * Builds one of four objects by type from an untyped target: a square brush bitmap for a
 * FixImageView, a template adapter wired to two HomeFragment click callbacks, a category adapter
 * with a scroll callback, or a refresh-view callback from an account activity. The target must
 * match the class its type casts to.
 */
package app.cutout.support;

import android.graphics.Bitmap;

import com.dratalor.accountui.ui.activity.AccountPhoneHomeActivity;
import com.melvovan.drararix.module.cutout.view.FixImageView;
import com.melvovan.drararix.module.main.ui.main.ui.TemplateListActivity;

import app.home.adapter.CategoryAdapter;
import app.home.adapter.HomeTemplateAdapter;
import app.cutout.callbacks.ScrollToPositionCallback;
import app.vip.VipManager;
import home.HomeFragment;
import home.TemplateClickCallback;
import home.SubTemplateClickCallback;

public final class ImageSupplier implements kotlin.jvm.functions.Function0 {
    public final int type;

    public final Object target;

    public ImageSupplier(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // hm.Function0
    public final Object invoke() {
        int i = this.type;
        switch (i) {
            case 0:
                // The brush size is divided by the view's scale, so a brush of 60 at scale 2.0
                // gives a 30 by 30 bitmap. The cast truncates, so a quotient below 1 gives size 0,
                // and createBitmap then throws.
                int size = (int) (((FixImageView) this.target).brushSize / ((FixImageView) this.target).scaleFactor);
                return Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            case 1:
                // The first adapter argument is true exactly when hasQuota(0) returns false.
                return new HomeTemplateAdapter(!VipManager.holder.getInstance().hasQuota(0), new SubTemplateClickCallback((HomeFragment) this.target), new TemplateClickCallback((HomeFragment) this.target));
            case 2:
                return new CategoryAdapter(new ScrollToPositionCallback((TemplateListActivity) this.target, 1));
            default:
                return AccountPhoneHomeActivity.createRefreshViewCallback((AccountPhoneHomeActivity) this.target);
        }
    }
}

/*
 * Kind selects one of four actions on a target cast to the matching class. Kind 0 builds a
 * translucent overlay paint from an ImageEnhanceView. Kind 1 clears a CutoutActivity's
 * pendingAction. Kind 2 creates a LutPreviewAdapter dispatching to a CutoutBeautyLayout. Any other
 * kind shows the account bind failure toast using a BindPhoneFragment's context.
 */
package app.cutout.support;

import android.graphics.Paint;

import com.pelnemex.account.base.R;
import com.pelnemex.common.util.ToastUtil;
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;
import com.melvovan.drararix.module.cutout.view.ImageEnhanceView;

import account.fragment.BindPhoneFragment;
import app.cutout.cache.PaintFactory;
import cutout.layout.CutoutBeautyLayout;
import cutout.layout.DispatchFunction;
import adapter2.LutPreviewAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewFactory3 implements Function0 {
   public final int kind;
   public final Object target;

   public ViewFactory3(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            Paint paint = PaintFactory.newPaint(1, true);
            ImageEnhanceView view = (ImageEnhanceView)target;
            paint.setColor(view.overlayColor);
            // Calling setAlpha after setColor replaces the colour's own alpha with 153 of 255, 60
            // percent opaque, so the overlay always has the same translucency.
            paint.setAlpha(153);
            return paint;
         case 1:
            ((CutoutActivity)target).pendingAction = null;
            return Unit.INSTANCE;
         case 2:
            return new LutPreviewAdapter(new DispatchFunction((CutoutBeautyLayout)target, 0));
         default:
            ToastUtil.showSafe(((BindPhoneFragment)target).getContext(), R.string.account_bind_fail);
            return Unit.INSTANCE;
      }
   }
}

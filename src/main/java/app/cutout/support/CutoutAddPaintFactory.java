/*
 * Kind chooses one of three actions on an untyped target. Kind 0 builds a round-capped stroke
 * paint from a CutoutAddView. Kind 1 calls saveImages(true) on a BaseSaveFragment and returns
 * Unit. Any other kind returns AccountCenterActivity.showAccountBindFailToast's result. The target
 * must match the kind or the cast throws.
 */
package app.cutout.support;

import android.graphics.Paint;

import com.dratalor.accountui.ui.activity.AccountCenterActivity;
import com.melvovan.drararix.module.cutout.view.CutoutAddView;

import app.cutout.cache.PaintFactory;
import cutout.save.BaseSaveFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CutoutAddPaintFactory implements Function0 {
   public final int kind;
   public final Object target;

   public CutoutAddPaintFactory(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            int companion = CutoutAddView.Companion;
            // Colour and width are read from the view on every invoke, so each paint reflects
            // addColor and addWidth at that moment.
            Paint paint = PaintFactory.newPaint(1, true);
            CutoutAddView view = (CutoutAddView)target;
            paint.setColor(view.addColor);
            paint.setStrokeWidth(view.addWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
            return paint;
         case 1:
            ((BaseSaveFragment)target).saveImages(true);
            return Unit.INSTANCE;
         default:
            return AccountCenterActivity.showAccountBindFailToast((AccountCenterActivity)target);
      }
   }
}

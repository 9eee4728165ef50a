/*
 * Deferred action dispatched on type. Type 0 queues function 18 on a MainFunctionHandler. Type 1
 * hands off to AccountPhoneHomeActivity.refreshViewFromCallback. Other types build a shadowed
 * Paint from a ShadowFrameLayout's fill and shadow settings. Each case casts target to its own
 * class.
 */
package app.actions;

import android.graphics.Paint;

import com.dratalor.accountui.ui.activity.AccountPhoneHomeActivity;
import com.melvovan.drararix.lib.base.view.ShadowFrameLayout;

import app.bitmap.PaintFactory;

import app.functional.Function0;

import kotlin.Unit;

public final class MultiLambda implements Function0 {
   public final int type;
   public final Object target;

   public MultiLambda(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (type) {
        case 0:
            MainFunctionHandler handler = (MainFunctionHandler)this.target;
            handler.pendingFunction = 18;
            // Both fields are set together, the same way the SetIntState actions store any other
            // function number.
            handler.resumeCheckPending = true;
            return Unit.INSTANCE;
         case 1:
            return AccountPhoneHomeActivity.refreshViewFromCallback((AccountPhoneHomeActivity)this.target);
        default:
            ShadowFrameLayout layout = (ShadowFrameLayout)this.target;
            int stable = ShadowFrameLayout.stable;
            // Flag 1 is Paint.ANTI_ALIAS_FLAG, and dithering is switched on.
            Paint paint = PaintFactory.createPaint(1, true);
            paint.setColor(layout.fillColor);
            // The shadow uses the layout's radius, x and y offsets and color, and is drawn beneath
            // whatever this paint fills.
            paint.setShadowLayer(layout.shadowRadius, layout.shadowDx, layout.shadowDy, layout.shadowColor);
            return paint;
      }
   }

}

/*
 * Mirrors presses on a view onto the activity's ImageTranslationView. On press the view's touched
 * flag is set true, on release or cancel it is cleared, and the view redraws after each change. A
 * disabled view gets false back, and an enabled view gets true for every action.
 */
package app.translation;

import android.view.MotionEvent;
import android.view.View;

import com.melvovan.drararix.lib.common.ui.BaseActivity;
import com.melvovan.drararix.module.cutout.databinding.CutoutImageTranslationActivityBinding;
import com.melvovan.drararix.module.cutout.ui.translation.ImageTranslationActivity;
import com.melvovan.drararix.module.cutout.view.ImageTranslationView;

public final class ImageTranslationTouchListener implements View.OnTouchListener {
   public final ImageTranslationActivity activity;

   public ImageTranslationTouchListener(ImageTranslationActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      int defaultValue = ImageTranslationActivity.DEFAULT_VALUE;
      boolean handled = false;
      // A disabled view reports the event as unhandled and changes neither the pressed state nor
      // the touched flag.
      if (!v.isEnabled()) {
         handled = false;
      } else {
         BaseActivity owner;
         ImageTranslationView imageTranslationView;
         switch(event.getAction()) {
         // Press: the view shows as pressed, touched becomes true, and the translation view is
         // redrawn. break stops the cases below from running.
         case MotionEvent.ACTION_DOWN:
            v.setPressed(true);
            owner = this.activity;
            handled = true;
            imageTranslationView = ((CutoutImageTranslationActivityBinding)owner.getBinding()).imageTranslationView;
            imageTranslationView.touched = true;
            imageTranslationView.invalidate();
            break;
         // There is no break, so after marking the event handled, ACTION_UP falls into the
         // ACTION_CANCEL steps that unpress the view and clear touched.
         case MotionEvent.ACTION_UP:
            handled = true;
         case MotionEvent.ACTION_CANCEL:
            v.setPressed(false);
            owner = this.activity;
            imageTranslationView = ((CutoutImageTranslationActivityBinding)owner.getBinding()).imageTranslationView;
            imageTranslationView.touched = false;
            imageTranslationView.invalidate();
         // UP and CANCEL also fall through to here, so CANCEL returns true as well, the same as
         // MOVE and any other action.
         case MotionEvent.ACTION_MOVE:
         default:
            handled = true;
         }
      }

      return handled;
   }
}

/*
 * Drives a press-and-hold before/after comparison in the manual cutout sheet. A down event sets
 * the cutout view's isComparing flag and redraws. An up or cancel event clears the flag and
 * redraws again. The touched view's pressed state follows the finger, and each press is reported
 * to EventTracker.
 */
package app.cutout.support;

import android.view.MotionEvent;
import android.view.View;

import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutNewManualCutoutBinding;
import com.melvovan.drararix.module.cutout.view.NewManualCutoutView;

import app.analytics.EventTracker;
import app.layout.BaseCustomLayout;

public final class CompareTouchListener implements View.OnTouchListener {
   public final ManualCutoutSheet controller;

   public CompareTouchListener(ManualCutoutSheet controller) {
      this.controller = controller;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      // Actions other than down, up and cancel leave the comparison state unchanged.
      int action = event.getAction();
      // ManualCutoutSheet is used through its BaseCustomLayout type, and the binding is cast to
      // the manual cutout binding on each event.
      BaseCustomLayout layout = this.controller;
      if (action != MotionEvent.ACTION_DOWN) {
         // Cancel is treated like up, so an interrupted gesture still turns compare mode off.
         if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            return true;
         }

         view.setPressed(false);
         NewManualCutoutView releasedView = ((CutoutLayoutNewManualCutoutBinding)layout.getBinding()).manualCutoutView;
         releasedView.isComparing = false;
         releasedView.invalidate();
      } else {
         view.setPressed(true);
         NewManualCutoutView pressedView = ((CutoutLayoutNewManualCutoutBinding)layout.getBinding()).manualCutoutView;
         pressedView.isComparing = true;
         pressedView.invalidate();
                  EventTracker.trackEvent("click_refinepage_compare");
      }

      // Returning true for every action consumes the gesture, which is what lets the later up or
      // cancel reach this listener after the down.
      return true;
   }
}

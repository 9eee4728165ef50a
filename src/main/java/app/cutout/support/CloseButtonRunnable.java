/*
 * Runs one of two actions chosen by kind. Kind 0 swaps a loading view's close icons. Any other
 * kind starts a save flow on a SaveImageSheet. The stored listener is cast to whichever class the
 * kind expects.
 */
package app.cutout.support;

import android.view.View;

import app.cutout.enhance.SaveImageSheet;

public final class CloseButtonRunnable implements Runnable {
   public final int kind;
   public final View.OnClickListener target;

   public CloseButtonRunnable(View.OnClickListener target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            CutoutLoadingView loadingView = (CutoutLoadingView)this.target;
            // Hides the top close icon and shows the bottom one.
            loadingView.binding.closeIv.setVisibility(View.GONE);
            loadingView.binding.bottomCloseIv.setVisibility(View.VISIBLE);
            break;
         // Every kind other than 0 lands here, so the target must really be a SaveImageSheet or
         // the cast throws ClassCastException.
         default:
            SaveImageSheet sheet = (SaveImageSheet)this.target;
            // The save flow starts only while the sheet's binding is active, so a run posted after
            // the binding is gone does nothing.
            if (sheet.isBindingActive()) {
               sheet.startSaveFlow();
            }
      }

   }
}

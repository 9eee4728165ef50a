/*
 * Runnable that closes a UI surface chosen by type: type 0 dismisses a PhotoWallSheet and any
 * other type dismisses a BatchEditPopup; target must be of the class the type expects.
 */
package app.actions;

import app.photowall.PhotoWallSheet;

import cutout.dialog.BatchEditPopup;

public final class DismissRunnable implements Runnable {
   public final int type;
   public final Object target;

   public DismissRunnable(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void run() {
      switch (type) {
        case 0:
            PhotoWallSheet sheet = (PhotoWallSheet)this.target;
            // An unattached sheet is left alone, and dismissAllowingStateLoss does not throw if
            // the host's state has already been saved.
            if (sheet.isAdded()) {
               sheet.dismissAllowingStateLoss();
            }
            return;
        default:
            BatchEditPopup popup = (BatchEditPopup)this.target;
            // Nothing happens when the popup's activity is finishing or the popup is no longer
            // showing.
            if (!popup.activity.isFinishing() && popup.isShowing()) {
               popup.dismiss();
            }
            return;
      }
   }
}

/*
 * Click handler whose kind picks the target. Kind 0 runs an ExportLoadingOverlay's onCancel, then
 * hides the overlay. Any other kind tells an UpdateDialog's loading controller that the dialog
 * closed, then dismisses the dialog.
 */
package app.cutout.support;

import android.view.View;

import kotlin.jvm.functions.Function0;
import listener.LoadingController;
import ui.dialog.UpdateDialog;

public final class DialogClickListener implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public DialogClickListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            Function0 onCancel = ((ExportLoadingOverlay)target).onCancel;
            onCancel.invoke();
            ((ExportLoadingOverlay)target).hide();
            break;
         default:
            LoadingController controller = ((UpdateDialog)target).loadingController;
            // The controller is optional: a null one is skipped, and the dialog is dismissed
            // either way.
            if (controller != null) {
               controller.onDialogClosed(false);
            }

            ((UpdateDialog)target).dismissAllowingStateLoss();
      }

   }
}

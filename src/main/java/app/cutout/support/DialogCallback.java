/*
 * Callback for a dialog's three outcomes: cancel, close and confirm.
 */
package app.cutout.support;

public interface DialogCallback {
   void onCancel();

   void onClose();

   void onConfirm();
}

/*
 * Dismisses a BatchEditPopup only while its activity is not finishing and the popup is still
 * showing; otherwise running it does nothing.
 */
package app.cutout.dialog;

public final class DismissDialogTask implements Runnable {

    public final BatchEditPopup dialog;

    public DismissDialogTask(BatchEditPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        BatchEditPopup batchEditPopup = dialog;
        if (!batchEditPopup.activity.isFinishing() && batchEditPopup.isShowing()) {
            batchEditPopup.dismiss();
        }
    }
}

/*
 * Single no-argument callback that ActionClickListener fires after dismissing a BatchQuitDialog.
 */
package app.cutout.dialog;

public interface DialogCallback {
    void onConfirm();
}

/*
 * Dismisses a BatchApplyDialog, allowing state loss, only while the fragment is still added;
 * otherwise running it does nothing.
 */
package app.cutout.dialog;

public final class DismissFragmentTask implements Runnable {

    public final BatchApplyDialog fragment;

    public DismissFragmentTask(BatchApplyDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        BatchApplyDialog batchApplyDialog = fragment;
        if (batchApplyDialog.isAdded()) {
            batchApplyDialog.dismissAllowingStateLoss();
        }
    }
}

package app.main2;

import app.dialog2.PickerDialogFragment;

public final class DismissRunnable implements Runnable {

    public final PickerDialogFragment fragment;

    public DismissRunnable(PickerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        PickerDialogFragment pickerDialogFragment = fragment;
        // Skipped once the fragment is removed; allowing state loss avoids throwing after save.
        if (pickerDialogFragment.isAdded()) {
            pickerDialogFragment.dismissAllowingStateLoss();
        }
    }
}

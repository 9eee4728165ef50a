package app.cutout.dialog;

public interface ColorPickerDialogListener {
    void onCancel();

    /**
     * Receives the picked color, and 2 for a user drag or 1 for a programmatic change.
     */
    void onUpdate(int color, int changeType);
}

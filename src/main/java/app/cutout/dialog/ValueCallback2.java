package app.cutout.dialog;

public interface ValueCallback2 {
    void onCancel();

    /**
     * Receives two integers; their meaning is set by the caller.
     */
    void onUpdate(int first, int second);
}

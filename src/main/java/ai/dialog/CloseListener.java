package ai.dialog;

public interface CloseListener {

    void onAction(UnlockVipDialog unlockVipDialog, int i);

    /**
     * BackKeyListener calls this before dismissing the dialog.
     */
    void onClose();
}

/*
 * Receives UnlockVipDialog events: an action carrying an int, or closing.
 */
package ai.dialog;

public interface CloseListener {

    void onAction(UnlockVipDialog dialog, int extra);

    void onClose();
}

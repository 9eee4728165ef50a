/*
 * A single-method callback; implementers put their reaction in onClose.
 */
package editor;

public interface CloseListener {
    void onClose();
}

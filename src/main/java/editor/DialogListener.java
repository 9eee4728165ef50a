/*
 * A callback pair: one method shows a DialogFragment with a goods id and a request code, the other
 * reports a boolean flag change.
 */
package editor;

import androidx.fragment.app.DialogFragment;

public interface DialogListener {
    void showDialog(DialogFragment dialog, String goodsId, int requestCode);
    void onFlagChanged(boolean flag);
}

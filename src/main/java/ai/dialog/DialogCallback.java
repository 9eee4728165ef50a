/*
 * Two outcomes a DialogFragment reports, each with an int extra.
 */
package ai.dialog;

import androidx.fragment.app.DialogFragment;

public interface DialogCallback {
    void onCancelled(DialogFragment dialogFragment, int extra);

    void onSelected(DialogFragment dialogFragment, int extra);
}

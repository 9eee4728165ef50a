/*
 * Callback that receives a toggle view and the checked state it was just set to.
 */
package view.helper;

import android.view.View;

public interface ToggleListener {
    void onToggled(View view, boolean isChecked);
}

/*
 * Handles a view click according to the type code fixed at construction. Type 0 removes a
 * more-tools holder's view through the base layout helper, and any other type hands the click to a
 * new dismiss listener for a password dialog.
 */
package app.main;

import android.view.View;

import app.layout.BaseCustomLayout;

import login.dialog.InputPasswordDialog;
import login.dialog.DismissClickListener;

// Shared click listener; the type selects how the target is handled.
public final class ToolsDialogClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    /**
     * The target comes first and the type second, the reverse of the field order.
     */
    public ToolsDialogClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // The target is cast only when clicked, so the type must match the kind of object stored.
        switch (this.type) {
            case 0:
                MoreToolsSkeletonHolder holder = (MoreToolsSkeletonHolder) this.target;
                BaseCustomLayout.removeView$default(holder, true, 2);
                return;
            default:
                new DismissClickListener((InputPasswordDialog) this.target).onClick(view);
                return;
        }
    }
}

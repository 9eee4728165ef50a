/*
 * Passes a boolean activity result on to its PermissionActivity by posting a BooleanResultAction
 * that carries the value unchanged.
 */
package app.permission;

import androidx.activity.result.ActivityResultCallback;

public final class BooleanResultCallback implements ActivityResultCallback<Boolean> {
    public final PermissionActivity activity;

    public BooleanResultCallback(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Boolean bool) {
        activity.post(new PermissionActivity.BooleanResultAction(activity, bool));
    }
}

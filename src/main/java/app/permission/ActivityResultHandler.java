/*
 * Receives an activity result and ignores its contents. It posts a
 * PermissionActivity.ActivityResultAction to the activity, so the follow-up work runs through the
 * activity's post method.
 */
package app.permission;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final PermissionActivity activity;

    public ActivityResultHandler(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        activity.post(new PermissionActivity.ActivityResultAction(activity));
    }
}

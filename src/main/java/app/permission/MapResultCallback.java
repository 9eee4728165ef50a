/*
 * Hands a permission result map, with names as keys and granted flags as values, to its
 * PermissionActivity by posting a MapResultAction that holds the map as received.
 */
package app.permission;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

public final class MapResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final PermissionActivity activity;

    public MapResultCallback(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> map) {
        activity.post(new PermissionActivity.MapResultAction(activity, map));
    }
}

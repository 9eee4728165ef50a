/*
 * One callback type serves two roles, chosen by which interface method is called. As an
 * activity-result callback it treats target as a PermissionActivity and posts the granted flag. As
 * an ad-id listener it treats target as an AttributionService and records the id.
 */
package app.permission;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.adjust.sdk.OnGoogleAdIdReadListener;
import com.melvovan.lattribution.AttributionService;

public final class AdIdResultCallback implements ActivityResultCallback<Boolean>, OnGoogleAdIdReadListener {
    public final Object target;

    public AdIdResultCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        // The target must match the role in use, or this cast throws ClassCastException.
        PermissionActivity activity = (PermissionActivity) target;
        activity.post(new PermissionActivity.AdIdResultAction(activity, granted));
    }

    @Override
    public void onGoogleAdIdRead(String googleAdId) {
        AttributionService service = (AttributionService) target;
        Log.d("AttributionService", "Adjust googleAdId: " + googleAdId);
        // A null id is only logged, so any gps_adid value already in attributionParams stays as it
        // was.
        if (googleAdId != null) {
            service.attributionParams.put("gps_adid", googleAdId);
        }
    }
}

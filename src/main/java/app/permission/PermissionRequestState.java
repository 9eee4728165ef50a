/*
 * A permission step that sorts pending permissions into already granted and still needed. It
 * finishes at once if none are needed, and otherwise asks the controller to request them. Results
 * come back through onResult, which either requests again or finishes.
 */
package app.permission;

import permissionutil.PermissionChecker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class PermissionRequestState extends BaseStep {
    @Override
    public final void onResult(List<String> newDenied) {
        // The set starts from the controller's grantedPermissions list and adds the newly denied
        // names. A HashSet drops duplicates, so a name found in both is requested once.
        Set<String> allDenied = new HashSet<>(controller.grantedPermissions);
        allDenied.addAll(newDenied);

        if (!allDenied.isEmpty()) {
            controller.requestPermissions(allDenied, this);
        } else {
            finish();
        }
    }

    @Override
    public final void request() {
        List<String> toRequest = new ArrayList<>();
        for (String perm : controller.pendingPermissions) {
            if (PermissionChecker.isGranted(controller.getActivity(), perm)) {
                // Granted names build up in the controller's shared list, which onResult later
                // merges into its set.
                controller.grantedPermissions.add(perm);
            } else {
                toRequest.add(perm);
            }
        }

        if (toRequest.isEmpty()) {
            finish();
        } else {
            // This request covers every pending permission, including the ones just found to be
            // granted.
            controller.requestPermissions(controller.pendingPermissions, this);
        }
    }

    public PermissionRequestState(PermissionController controller) {
        super(controller);
    }
}

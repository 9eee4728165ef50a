/*
 * Contract for one step of a permission flow: request starts it, onResult receives the denied
 * permissions, and finish ends it.
 */
package app.permission;

import app.util.StepResult;

import java.util.List;

public interface PermissionStep {
    void onResult(List<String> deniedList);
    void finish();
    StepResult getState();
    StepRequester getRequester();
    void request();
}

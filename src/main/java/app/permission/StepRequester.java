/*
 * Binds a step to its controller so callers can ask for permissions with title, message and link
 * text without passing the step. Each call goes to requestFromStep with the flag set to false.
 */
package app.permission;

import java.util.ArrayList;

public final class StepRequester {
    public final PermissionController controller;
    public final BaseStep step;

    public StepRequester(PermissionController controller, BaseStep step) {
        this.controller = controller;
        this.step = step;
    }

    public final void requestPermissions(String title, String message, String docLink, ArrayList<String> permissions) {
        controller.requestFromStep(step, false, permissions, title, message, docLink);
    }
}

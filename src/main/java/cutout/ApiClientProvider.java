/*
 * Kotlin factory function that creates a fresh TaskApi on every invoke.
 */
package cutout;

import api.TaskApi;

import kotlin.jvm.functions.Function0;

public final class ApiClientProvider implements Function0 {
    @Override
    public final Object invoke() {
        TaskApi api = new TaskApi();
        return api;
    }
}

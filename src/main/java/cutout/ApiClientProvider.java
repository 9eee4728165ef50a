package cutout;

import api.TaskApi;

import hm.a_2;

/**
 * Builds a fresh TaskApi on every invoke. Nothing is cached.
 */
public final class ApiClientProvider implements a_2 {
    @Override
    public final Object invoke() {
        TaskApi api = new TaskApi();
        return api;
    }
}

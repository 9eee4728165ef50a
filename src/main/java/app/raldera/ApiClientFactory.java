/*
 * Supplies a new ApiClient each time this no-argument Function0 is invoked.
 */
package app.raldera;

import drararix.api.ApiClient;

public final class ApiClientFactory implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return new ApiClient();
    }
}

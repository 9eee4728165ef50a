/*
 * Singleton InstanceFactory the dependency container calls to make an ApiClient; it requests
 * SdkContext from the container, then returns a new ApiClient built with no arguments.
 */
package component.registrars;

import component.DependencyContainer;
import component.InstanceFactory;

import mlkit.SdkContext;
import mlkit.api.ApiClient;

public final class ApiClientFactory implements InstanceFactory {
    public static final ApiClientFactory INSTANCE = new ApiClientFactory();

    @Override
    public final Object create(DependencyContainer container) {
        SdkContext context = container.get(SdkContext.class);
        return new ApiClient();
    }
}

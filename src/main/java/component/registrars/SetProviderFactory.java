/*
 * Contributes one ModelEntry that holds the container's provider for FirelogClient, so the client
 * is reached through that provider rather than created here.
 */
package component.registrars;

import app.model.ModelMap;

import component.DependencyContainer;
import component.InstanceFactory;

import firelog.FirelogClient;

public final class SetProviderFactory implements InstanceFactory {
    public static final SetProviderFactory INSTANCE = new SetProviderFactory();

    @Override
    public final Object create(DependencyContainer container) {
        return new ModelMap.ModelEntry(container.getProvider(FirelogClient.class));
    }
}

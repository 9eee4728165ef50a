/*
 * Wraps the container's provider for JsonCodec in a JsonCodecHolder, so the holder gets a provider
 * and not a codec instance.
 */
package component.registrars;

import component.DependencyContainer;
import component.InstanceFactory;

import mlkit.JsonCodec;
import mlkit.JsonCodecHolder;

public final class ProviderFactory implements InstanceFactory {
    public static final ProviderFactory INSTANCE = new ProviderFactory();

    @Override
    public final Object create(DependencyContainer container) {
        return new JsonCodecHolder(container.getProvider(JsonCodec.class));
    }
}

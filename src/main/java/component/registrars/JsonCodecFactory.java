/*
 * Singleton InstanceFactory that returns a new JsonCodec each time the container calls create,
 * using nothing from the container.
 */
package component.registrars;

import component.DependencyContainer;
import component.InstanceFactory;

import mlkit.JsonCodec;

public final class JsonCodecFactory implements InstanceFactory {
    public static final JsonCodecFactory INSTANCE = new JsonCodecFactory();

    @Override
    public final Object create(DependencyContainer container) {
        return new JsonCodec();
    }
}

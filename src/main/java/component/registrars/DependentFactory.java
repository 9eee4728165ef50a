/*
 * Singleton InstanceFactory that requests DependentCleaner from the container and then returns a
 * new CleanupHandler.
 */
package component.registrars;

import component.DependencyContainer;
import component.InstanceFactory;

import mlkit.CleanupHandler;
import mlkit.DependentCleaner;

public final class DependentFactory implements InstanceFactory {
    public static final DependentFactory INSTANCE = new DependentFactory();

    @Override
    public final Object create(DependencyContainer container) {
        DependentCleaner dependentCleaner = container.get(DependentCleaner.class);
        return new CleanupHandler();
    }
}

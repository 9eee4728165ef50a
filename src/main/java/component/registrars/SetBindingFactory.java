/*
 * Builds a ModelMap from the container's set of ModelEntry bindings; the map receives whatever
 * entries are registered, and an empty set gives a map with none.
 */
package component.registrars;

import app.model.ModelMap;

import component.DependencyContainer;
import component.InstanceFactory;

import java.util.Set;

public final class SetBindingFactory implements InstanceFactory {
    public static final SetBindingFactory INSTANCE = new SetBindingFactory();

    @Override
    public final Object create(DependencyContainer container) {
        Set entries = container.setOf(ModelMap.ModelEntry.class);
        return new ModelMap(entries);
    }
}

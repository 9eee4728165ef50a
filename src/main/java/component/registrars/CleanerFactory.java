/*
 * Creates the DependentCleaner and starts its background cleanup thread. A CleanerReference to the
 * cleaner itself is added to its reference set first. A thread named MlKitCleaner then runs a
 * ReferenceCleaner over the same queue and set, so the cleaner and the thread share that state.
 */
package component.registrars;

import app.util.ReferenceCleaner;

import component.DependencyContainer;
import component.InstanceFactory;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

import mlkit.CleanerReference;
import mlkit.DependentCleaner;

public final class CleanerFactory implements InstanceFactory {
    public static final CleanerFactory INSTANCE = new CleanerFactory();

    @Override
    public final Object create(DependencyContainer container) {
        DependentCleaner dependentCleaner = new DependentCleaner();
        ReferenceQueue referenceQueue = dependentCleaner.referenceQueue;
        Set references = dependentCleaner.references;
        references.add(new CleanerReference(dependentCleaner, referenceQueue, references));
        ReferenceCleaner referenceCleaner = new ReferenceCleaner(referenceQueue, references);
        Thread thread = new Thread(referenceCleaner, "MlKitCleaner");
        // As a daemon thread, it does not keep the JVM running at exit.
        thread.setDaemon(true);
        thread.start();
        return dependentCleaner;
    }
}

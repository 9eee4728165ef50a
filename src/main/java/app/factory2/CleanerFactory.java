/*
 * Singleton factory that builds an lb.a_2 and adds a q_2, made from that object's own queue and
 * set, into the set. It then starts a daemon thread that runs p_2 over the same queue and set.
 */
package app.factory2;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

import lb.p_2;
import lb.q_2;

import x8.b0_2;

public final class CleanerFactory implements x8.e_2 {
    public static final CleanerFactory INSTANCE = new CleanerFactory();

    @Override
    public final Object b(b0_2 container) {
        lb.a_2 cleaner = new lb.a_2();
        ReferenceQueue queue = cleaner.a;
        Set phantomRefs = cleaner.b;
        phantomRefs.add(new q_2(cleaner, queue, phantomRefs));
        p_2 runnable = new p_2(queue, phantomRefs);
        Thread thread = new Thread(runnable, "MlKitCleaner");
        // Daemon status lets the process exit without waiting for this thread.
        thread.setDaemon(true);
        thread.start();
        return cleaner;
    }
}

/*
 * Singleton factory that collects the set of kb.c_2.a_2 entries from the container's h call into a
 * new kb.c_2; HolderFactory builds such entries.
 */
package app.factory2;

import java.util.Set;

import x8.b0_2;

public final class SetFactory implements x8.e_2 {
    public static final SetFactory INSTANCE = new SetFactory();

    @Override
    public final Object b(b0_2 container) {
        Set registrations = container.h(kb.c_2.a_2.class);
        return new kb.c_2(registrations);
    }
}

/*
 * Singleton factory that wraps the container's c lookup for jb.a_2 in a new kb.c_2.a_2.
 */
package app.factory2;

import x8.b0_2;

public final class HolderFactory implements x8.e_2 {
    public static final HolderFactory INSTANCE = new HolderFactory();

    @Override
    public final Object b(b0_2 container) {
        return new kb.c_2.a_2(container.c(jb.a_2.class));
    }
}

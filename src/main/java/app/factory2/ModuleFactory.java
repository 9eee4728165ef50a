/*
 * Singleton factory that looks up lb.i from the container, then returns a new mb.b_2.
 */
package app.factory2;

import lb.i;

import x8.b0_2;

public final class ModuleFactory implements x8.e_2 {
    public static final ModuleFactory INSTANCE = new ModuleFactory();

    @Override
    public final Object b(b0_2 container) {
        i dependency = container.a(i.class);
        return new mb.b_2();
    }
}

/*
 * Singleton factory that looks up lb.a_2, as built by CleanerFactory, then returns a new lb.b_2.
 */
package app.factory2;

import x8.b0_2;

public final class StoreFactory implements x8.e_2 {
    public static final StoreFactory INSTANCE = new StoreFactory();

    @Override
    public final Object b(b0_2 container) {
        lb.a_2 dependency = container.a(lb.a_2.class);
        return new lb.b_2();
    }
}

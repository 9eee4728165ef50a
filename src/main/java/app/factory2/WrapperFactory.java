/*
 * Singleton factory that wraps the container's c lookup for lb.j_2, which JobFactory creates, in a
 * new lb.d_2.
 */
package app.factory2;

import lb.j_2;

import x8.b0_2;

public final class WrapperFactory implements x8.e_2 {
    public static final WrapperFactory INSTANCE = new WrapperFactory();

    @Override
    public final Object b(b0_2 container) {
        return new lb.d_2(container.c(j_2.class));
    }
}

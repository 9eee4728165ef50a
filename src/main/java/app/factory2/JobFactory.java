/*
 * Singleton factory that ignores the container and returns a new lb.j_2 on each call.
 */
package app.factory2;

import lb.j_2;

import x8.b0_2;

public final class JobFactory implements x8.e_2 {
    public static final JobFactory INSTANCE = new JobFactory();

    @Override
    public final Object b(b0_2 container) {
        return new j_2();
    }
}

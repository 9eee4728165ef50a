/*
 * Singleton factory that looks up lb.i, calls u6.b0_2.a with a new u_2 while holding the lock on
 * u6.b0_2's class, then returns a new jb.a_2.
 */
package app.factory2;

import lb.i;

import u6.u_2;

import x8.b0_2;

public final class LogFactory implements x8.e_2 {
    public static final LogFactory INSTANCE = new LogFactory();

    @Override
    public final Object b(b0_2 container) {
        i dependency = container.a(i.class);
        // Holding the class lock serializes this call with any other code that locks the same
        // class.
        synchronized (u6.b0_2.class) {
            byte flags = (byte) ((byte) 1 | 2);
            if (flags != 3) {
                StringBuilder builder = new StringBuilder();
                if ((flags & 1) == 0) builder.append(" enableFirelog");
                if ((flags & 2) == 0) builder.append(" firelogEventType");
                String s = "Missing required properties:".concat(builder.toString());
                throw new IllegalStateException(s);
            }
            u6.b0_2.a(new u_2());
        }
        return new jb.a_2();
    }
}

/*
 * Base class for random sources. Subclasses supply raw ints and top-bit draws, and nextIntRange
 * turns these into uniform values over [from, until). Default is a serializable singleton that
 * forwards every call to implementation, which the static block picks once.
 */
package random;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public abstract class RandomSource {
    public static final DefaultRandom Default = new DefaultRandom();
    public static final AbstractRandom implementation;

    static {
        bm.b_2.a.getClass();
        // Platform implementation chosen by version
        Integer version = dm.a_2.a_3.a;
        // A null version also selects mm.a_2; only a known version below 34 selects lm.b_2.
        implementation = version != null && version.intValue() < 34 ? new lm.b_2() : new mm.a_2();
    }

    public abstract int nextBits(int bitCount);

    public abstract int nextRaw();

    public int nextIntRange(int from, int until) {
        if (until <= from) {
            throw new IllegalArgumentException("Random range is empty: [" + from + ", " + until + ").");
        } else {
            int n = until - from;
            // A negative n means the span overflowed int, for example from -2 with until
            // Integer.MAX_VALUE. Raw ints are then drawn until one falls inside the range.
            if (n <= 0 && n != Integer.MIN_VALUE) {
                while(true) {
                    int rnd = this.nextRaw();
                    if (from <= rnd && rnd < until) {
                        return rnd;
                    }
                }
            } else {
                int rnd;
                // Also reached when n is Integer.MIN_VALUE, for example from MIN_VALUE with until
                // 0. There -n & n equals n and the leading-zero count is 0, so 31 bits are drawn.
                // For n of 8 there are 28 leading zeros, so 3 bits give 0 to 7.
                if ((-n & n) == n) {
                    rnd = this.nextBits(31 - Integer.numberOfLeadingZeros(n));
                } else {
                    int bits;
                    do {
                        bits = this.nextRaw() >>> 1;
                        rnd = bits % n;
                    } while((n - 1) + (bits - rnd) < 0);
                }

                return from + rnd;
            }
        }
    }

    public static final class DefaultRandom extends RandomSource implements Serializable {
        private final void readObject(ObjectInputStream stream) throws InvalidObjectException {
            throw new InvalidObjectException("Deserialization is supported via proxy only");
        }

        private final Object writeReplace() {
            // Serialization writes the shared token instead, and its readResolve maps it back to
            // Default, so reading yields the same single Default.
            return SerializedRandom.Instance;
        }

        @Override
        public final int nextBits(int bitCount) {
            // implementation is read at each call, so Default works even though it is created
            // before the static block assigns implementation.
            return RandomSource.implementation.nextBits(bitCount);
        }

        @Override
        public final int nextRaw() {
            return RandomSource.implementation.nextRaw();
        }

        @Override
        public final int nextIntRange(int from, int until) {
            return RandomSource.implementation.nextIntRange(from, until);
        }

        public static final class SerializedRandom implements Serializable {
            private static final long serialVersionUID = 0L;
            public static final SerializedRandom Instance = new SerializedRandom();

            private final Object readResolve() {
                return RandomSource.Default;
            }
        }
    }
}

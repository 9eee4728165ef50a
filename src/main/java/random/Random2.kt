/*
 * Declares an integer random source whose range draw is built from three primitive draws, with a
 * Default companion that forwards all four draws to one source made once by RandomFactory.
 */
package random

import app.compat.RandomFactory
import java.io.Serializable

public abstract class Random2 {

    public abstract fun nextBits(bitCount: Int): Int

    public abstract fun nextInt2(): Int
    public abstract fun nextIntBounded(bound: Int): Int

    public open fun nextIntRange(from: Int, until: Int): Int {

        // The range is half-open [from, until); when until is not above from, control falls
        // through to the throw.
        if (until > from) {
            val n = until - from
            when {
                // the width overflowed Int: draw until a value falls inside the range
                n <= 0 && n != Int.MIN_VALUE -> while (true) {
                    val rnd = nextInt2()
                    if (from <= rnd && rnd < until) return rnd
                }
                else -> {
                    var rnd = 0
                    if (n and -n == n) { // n is a power of 2
                        // For n = 8, 31 - 28 leading zeros gives nextBits(3), a value in 0..7.
                        rnd = nextBits(31 - n.countLeadingZeroBits())
                    } else {
                        while (true) {
                            // The unsigned shift clears the sign bit, so bits lies in
                            // 0..Int.MAX_VALUE.
                            val bits = nextInt2().ushr(1)
                            rnd = bits % n
                            // This overflows negative only when bits falls in the top partial
                            // block of size n; redrawing then keeps every remainder equally
                            // likely.
                            if (bits - rnd + (n - 1) >= 0)
                                break
                        }
                    }
                    return from + rnd
                }
            }
        }

        throw IllegalArgumentException("Random range is empty: [$from, $until).")
    }

    public companion object Default : Random2(), Serializable {
        private val platformRandom: Random2 = RandomFactory.defaultSource.createRandom()

        public final override fun nextBits(bitCount: Int): Int = platformRandom.nextBits(bitCount)
        public final override fun nextInt2(): Int = platformRandom.nextInt2()
        public final override fun nextIntBounded(bound: Int): Int = platformRandom.nextIntBounded(bound)
        public final override fun nextIntRange(from: Int, until: Int): Int = platformRandom.nextIntRange(from, until)

        /**
         * Deserialization resolves back to the one Default object.
         */
        private fun writeReplace(): Any = Serialized.instance

        private class Serialized : Serializable {
            private fun readResolve(): Any = Default

            companion object {
                val instance: Serialized = Serialized()
            }
        }

    }

}

/*
 * Supplies random integers behind one abstract type. Subclasses provide raw bits and ints, and
 * nextIntInRange maps them evenly into a half-open range. The shared Default delegates to an
 * implementation chosen once by SDK level. Default serializes as a holder object that resolves
 * back to Default, so deserializing it yields the same instance.
 */
package app.util.random

import compat.SdkVersionCompat
import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable

abstract class RandomGenerator {
    companion object {
        val Default: SerializedRandom = SerializedRandom()

        // Below SDK 34 a thread-local fallback is used, otherwise the platform random
        private val implementation: BaseRandom = run {
            val sdkInt = SdkVersionCompat.SdkIntHolder.sdkInt
            // A null SDK level also selects PlatformRandom.
            if (sdkInt != null && sdkInt < 34) {
                ThreadLocalRandomSource()
            } else {
                PlatformRandom()
            }
        }
    }

    abstract fun nextBits(bitCount: Int): Int

    abstract fun nextInt(): Int

    open fun nextIntInRange(from: Int, until: Int): Int {
        if (until <= from) {
            throw IllegalArgumentException("Random range is empty: [$from, $until).")
        }

        val n = until - from
        // When the range is wider than Int.MAX_VALUE, n wraps negative; exactly 2^31 wraps to
        // Int.MIN_VALUE, which still counts as a power of two.
        if (n > 0 || n == Int.MIN_VALUE) {
            if ((-n and n) == n) {
                // A power-of-two width is filled with exactly that many bits. For [10, 18): n = 8,
                // 28 leading zeros give 3 bits, so the result is 10 to 17.
                val bits = 31 - n.countLeadingZeroBits()
                return from + nextBits(bits)
            }
            do {
                // ushr 1 yields a non-negative 31-bit value.
                val rnd = nextInt() ushr 1
                val result = rnd % n
                // The sum overflows negative only when rnd falls in the last partial block of n.
                // Those values are rejected so that every remainder stays equally likely.
                if (rnd - result + (n - 1) >= 0) {
                    return from + result
                }
            } while (true)
        }
        // Range wider than Int.MAX_VALUE: sample until the value falls inside
        do {
            val rnd = nextInt()
            if (rnd in from until until) {
                return rnd
            }
        } while (true)
    }

    class SerializedRandom : RandomGenerator(), Serializable {
        override fun nextBits(bitCount: Int): Int = implementation.nextBits(bitCount)

        override fun nextInt(): Int = implementation.nextInt()

        override fun nextIntInRange(from: Int, until: Int): Int = 
            implementation.nextIntInRange(from, until)

        /**
         * Java serialization writes the holder in place of this object, and readObject refuses
         * direct deserialization.
         */
        private fun writeReplace(): Any = SerializedRandomHolder

        private fun readObject(input: ObjectInputStream) {
            throw InvalidObjectException("Deserialization is supported via proxy only")
        }

        private object SerializedRandomHolder : Serializable {
            private const val serialVersionUID: Long = 0L

            private fun readResolve(): Any = Default
        }
    }
}

/*
 * Delegates each draw to a java.util.Random fetched from getRandom on every call.
 */
package random

import java.util.Random

public abstract class PlatformRandom internal constructor(): Random2() {
    public abstract fun getRandom(): Random

    /**
     * The mask is zero for bitCount 0, where ushr 32 would shift by nothing.
     */
    public final override fun nextBits(bitCount: Int): Int = (getRandom().nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)
    public final override fun nextInt2(): Int = getRandom().nextInt()
    public final override fun nextIntBounded(bound: Int): Int = getRandom().nextInt(bound)
}

package app.util.random

import java.util.Random

/**
 * Every call goes to the java.util.Random that the subclass supplies.
 */
internal abstract class BaseRandom : RandomGenerator() {
    
    /**
     * Read on each use, so a subclass may return a different instance every time.
     */
    abstract val random: Random

    // Upper bitCount bits of a random int; 0 when bitCount is 0
    override fun nextBits(bitCount: Int): Int =
        (-bitCount shr 31) and (random.nextInt() ushr (32 - bitCount))

    override fun nextInt() = random.nextInt()
}

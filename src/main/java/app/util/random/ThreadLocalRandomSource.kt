/*
 * Random source that reads its Random from a RandomHolder each time the random property is
 * accessed.
 */
package app.util.random

import java.util.Random

internal class ThreadLocalRandomSource() : BaseRandom() {
    
    private val holder = RandomHolder()

    override val random: Random get() = holder.get()
}

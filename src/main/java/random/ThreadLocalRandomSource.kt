package random

import java.util.Random

internal typealias RandomStorage = ThreadLocal<Random>

public class ThreadLocalRandomSource: PlatformRandom() {
    // each thread gets its own Random on first use
    @PublishedApi
    internal val implStorage: RandomStorage = object : RandomStorage() {
        override fun initialValue(): Random = Random()
    }
    // Returns the calling thread's instance, so threads never share one Random.
    override fun getRandom(): Random = implStorage.get()
}

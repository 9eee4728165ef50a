package app.account.login

/** The one-key login SDK (Shanyan / China Mobile): not here, so it reports itself unsupported and never initialises. */
object AccountLoginHelper {
    private var initialized = false

    @JvmStatic
    fun isSupported() = false

    @JvmStatic
    fun isInitialized() = initialized

    @JvmStatic
    fun initialize() {
        initialized = isSupported()
    }
}

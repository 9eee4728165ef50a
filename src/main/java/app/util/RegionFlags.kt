package app.util

/**
 * The account screens' region override from the shell egg (EggShellActivity's "AccountShellEgg"
 * event, stored by AppConfigObserver): with isEggControl on, isCn picks the region instead of the
 * distribution. Defaults as the observer reads them: control off, CN on.
 */
object RegionFlags {
    @JvmField
    var isEggControl = false

    @JvmField
    var isCn = true
}

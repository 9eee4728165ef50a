package product

/** Product id to product name; the ids this build knows have no names here. */
object ProNameMap {
    @JvmField
    val proNames: Map<String, String> = emptyMap()
}

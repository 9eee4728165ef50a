package product

/** Product names by product id, for the User-Agent. */
object ProductNameMap {
    val names = mapOf("479" to "Drararix Photo Editor")
}

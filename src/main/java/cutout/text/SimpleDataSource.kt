package cutout.text

/**
 * Receives what a list reports: the kind of change and its value.
 */
fun interface SimpleDataSource {
    fun notify(update: DataSourceUpdate, value: Any?)
}

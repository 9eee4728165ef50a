package cutout.text

/**
 * The kinds of change a list reports to its SimpleDataSource.
 */
enum class DataSourceUpdate {
    /** A text colour was tapped; the value is the colour. */
    TEXT_SELECTED_COLOR
}

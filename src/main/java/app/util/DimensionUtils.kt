package app.util

object DimensionUtils {
    /** What is left of total after count margins, e.g. 1080 - 2 * 96 = 888. */
    @JvmStatic
    fun calculateWidth(margin: Int, count: Int, total: Int): Int = total - margin * count
}

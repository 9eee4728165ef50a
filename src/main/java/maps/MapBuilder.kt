/*
 * Builds a read-only String map from pairs, and a later duplicate key wins.
 */
package maps

object MapBuilder {
    @JvmStatic
    fun of(vararg pairs: Pair<String, String>): Map<String, String> = mapOf(*pairs)
}

/*
 * Maps score directions to API strings, which toString also returns.
 */
package app.metrics

enum class ScoreDirection(val apiValue: String) {
    LowerIsBetter("LOWER_IS_BETTER"),
    HigherIsBetter("HIGHER_IS_BETTER");

    override fun toString() = apiValue
}

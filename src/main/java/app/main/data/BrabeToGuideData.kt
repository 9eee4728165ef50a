/*
 * Holds one guide page's image resource, title, description and background colours. It overrides
 * equality and hashing so that the colour array is compared by content.
 */
package app.main.data

data class BrabeToGuideData(
    val resourceId: Int,
    val title: String,
    val description: String,
    val bgColors: IntArray
) {

    /**
     * Two instances are equal only if they are of the same class and every field matches, with the
     * colours compared element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BrabeToGuideData

        if (resourceId != other.resourceId) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (!bgColors.contentEquals(other.bgColors)) return false

        return true
    }

    /**
     * Combines the same fields that equals compares, so equal instances get the same hash.
     */
    override fun hashCode(): Int {
        var result = resourceId
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + bgColors.contentHashCode()
        return result
    }
}

/*
 * Preview entry for an image URL with a mutable saved flag.
 */
package app.cutout4

class ImagePreviewData(val imageUrl: String) {
    var saved = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImagePreviewData) return false
        // Both the URL and saved are compared, so marking an entry saved changes its equality and
        // hash.
        return imageUrl == other.imageUrl && saved == other.saved
    }

    override fun hashCode(): Int {
        return imageUrl.hashCode() * 31 + saved.hashCode()
    }

    override fun toString(): String {
        return "ImagePreviewData(imageUrl=$imageUrl, saved=$saved)"
    }
}

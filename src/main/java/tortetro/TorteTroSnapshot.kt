/*
 * Record of one editing state: the cached bitmap path, optional metadata and whether the state was
 * generated. hashCode combines all three fields.
 */
package tortetro

data class TorteTroSnapshot(
    val cachePath: String,
    val aigcMetadata: String?,
    val isGenerated: Boolean,
) {
    override fun hashCode(): Int {
        val result = cachePath.hashCode() * 31 + isGenerated.hashCode()
        return result * 31 + (aigcMetadata?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "TorteTroSnapshot(cachePath=$cachePath, isGenerated=$isGenerated, aigcMetadata=$aigcMetadata)"
}

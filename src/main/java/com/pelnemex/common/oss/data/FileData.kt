/*
 * Describes one file to upload: an optional name and extension plus its raw bytes.
 */
package com.pelnemex.common.oss.data

/**
 * 需要上传的文件数据
 */
data class FileData(
    val fileName: String?,
    val fileExtension: String?,
    val fileBytes: ByteArray
) {
    // compares the byte content instead of the array reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and objects of any other runtime class, so the cast below cannot fail.
        if (javaClass != other?.javaClass) return false

        other as FileData

        if (fileName != other.fileName) return false
        if (fileExtension != other.fileExtension) return false
        if (!fileBytes.contentEquals(other.fileBytes)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fileName?.hashCode() ?: 0
        result = 31 * result + (fileExtension?.hashCode() ?: 0)
        // contentHashCode keeps hashing consistent with the contentEquals check in equals.
        result = 31 * result + fileBytes.contentHashCode()
        return result
    }
}

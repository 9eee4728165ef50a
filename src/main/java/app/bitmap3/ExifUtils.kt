/*
 * Reads and writes a text label stored in an image's XMP packet as a TC260:AIGC element. For PNG
 * it walks the chunk list itself, reading or inserting an iTXt chunk with the XMP keyword. Other
 * formats go through the XMP tag of AndroidX ExifInterface. Both writers build the same packet
 * with the text HTML-escaped, and readAigcInfo reverses this by finding the element and decoding
 * entities. The big-endian helpers and the bounds check handle PNG's 4-byte length and CRC fields.
 */
package app.bitmap3

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.core.text.HtmlCompat
import androidx.exifinterface.media.ExifInterface
import com.pelnemex.common.logger.Logger
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.regex.Pattern
import java.util.zip.CRC32

object ExifUtils {
    val PNG_SIGNATURE = byteArrayOf(
        0x89.toByte(),
        0x50,
        0x4E,
        0x47,
        0x0D,
        0x0A,
        0x1A,
        0x0A
    )

    /**
     * Only the first 8 bytes are compared with PNG_SIGNATURE; shorter input never counts as PNG.
     */
    fun hasPngSignature(bytes: ByteArray): Boolean {
        if (bytes.size < 8) return false
        return bytes.copyOfRange(0, 8).contentEquals(PNG_SIGNATURE)
    }

    fun extractAigcText(xmp: String?): String? {
        if (xmp.isNullOrEmpty()) return null
        try {
            // The non-greedy match with DOTALL takes the first element even when its text spans
            // lines. fromHtml then undoes the writers' htmlEncode, so &lt;b&gt; becomes <b> again.
            val pattern = Pattern.compile("<TC260:AIGC>(.+?)</TC260:AIGC>", Pattern.DOTALL)
            val matcher = pattern.matcher(xmp)
            if (matcher.find()) {
                val content = matcher.group(1)
                return content?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString() }
            }
        } catch (e: Exception) {
            Logger.e("ExifUtils", "parseAigcFromXmp error: ${e.message}")
        }
        return null
    }

    fun readAigcInfo(bytes: ByteArray): String? {
        return try {
            val xmp = if (hasPngSignature(bytes)) {
                extractXmpFromPng(bytes)
            } else {
                // Non-PNG bytes are handed to ExifInterface; any exception here or in matching is
                // logged and yields null.
                ExifInterface(ByteArrayInputStream(bytes)).getAttribute(ExifInterface.TAG_XMP)
            }
            extractAigcText(xmp)
        } catch (e: Exception) {
            Logger.e("ExifUtils", "parseAigcInfo error: ${e.message}")
            null
        }
    }

    fun extractXmpFromPng(bytes: ByteArray): String? {
        if (!hasPngSignature(bytes)) return null

        // Chunks start after the 8-byte signature. Each has a 4-byte length, a 4-byte type, the
        // data and a 4-byte CRC, hence 12 bytes of overhead.
        var offset = 8
        while (offset < bytes.size - 12) {
            val length = readBigEndianInt(offset, bytes)
            // A negative length, or one that would run past the array, ends the scan instead of
            // reading out of range.
            if (!isChunkLengthInBounds(length, offset, bytes)) break
            val chunkType = String(bytes, offset + 4, 4, Charsets.ISO_8859_1)
            val dataOffset = offset + 8

            if (chunkType == "iTXt" && length > 0) {
                val data = bytes.copyOfRange(dataOffset, dataOffset + length)
                val keywordEnd = data.indexOf(0.toByte())
                if (keywordEnd >= 0) {
                    val keyword = String(data, 0, keywordEnd, Charsets.ISO_8859_1)
                    if (keyword == "XML:com.adobe.xmp") {
                        // Skip the keyword terminator, compression flag and method,
                        // then the language tag and the translated keyword
                        var index = keywordEnd + 3
                        // For this 17-byte keyword with empty tags, the language tag is at 20 and
                        // the translated keyword at 21, so the text starts at 22. This matches
                        // what writeAigcToPng produces.
                        while (index < data.size && data[index] != 0.toByte()) index++
                        index++
                        while (index < data.size && data[index] != 0.toByte()) index++
                        index++
                        if (index < data.size) {
                            return String(data, index, data.size - index, Charsets.UTF_8)
                        }
                    }
                }
            }

            // Steps past length, type, data and CRC: a 13-byte chunk at offset 8 moves the scan to
            // 33.
            offset += 12 + length
            if (chunkType == "IEND") break
        }
        return null
    }

    private fun isChunkLengthInBounds(length: Int, offset: Int, bytes: ByteArray): Boolean {
        // The data plus its CRC must fit: with 100 bytes at offset 8, the largest accepted length
        // is 80.
        return length >= 0 && length <= bytes.size - offset - 12
    }

    fun readBigEndianInt(offset: Int, bytes: ByteArray): Int {
        // Masking with 0xFF stops sign extension. Bytes 00 00 00 0D read as 13, while 0x80 in the
        // top byte gives a negative Int.
        return ((bytes[offset].toInt() and 0xFF) shl 24) or
            ((bytes[offset + 1].toInt() and 0xFF) shl 16) or
            ((bytes[offset + 2].toInt() and 0xFF) shl 8) or
            (bytes[offset + 3].toInt() and 0xFF)
    }

    fun writeBigEndianInt(stream: ByteArrayOutputStream, value: Int) {
        stream.write((value shr 24) and 0xFF)
        stream.write((value shr 16) and 0xFF)
        stream.write((value shr 8) and 0xFF)
        stream.write(value and 0xFF)
    }

    /**
     * A read-write descriptor lets ExifInterface rewrite the file in place through saveAttributes.
     * If the resolver returns no descriptor, nothing happens.
     */
    fun writeAigcExif(context: Context, uri: Uri, aigc: String) {
        context.contentResolver.openFileDescriptor(uri, "rw")?.use { pfd ->
            val exifInterface = ExifInterface(pfd.fileDescriptor)
            // Escaping stops characters such as < and & in the label from breaking the surrounding
            // XML.
            val aigcContent = TextUtils.htmlEncode(aigc)
            val xmpToAdd = "<?xpacket begin='' id='W5M0MpCehiHzreSzNTczkc9d'?>\n" +
                "<x:xmpmeta xmlns:x='adobe:ns:meta/' x:xmptk='ImageStudio'>\n" +
                "<rdf:RDF xmlns:rdf='http://www.w3.org/1999/02/22-rdf-syntax-ns#'>\n" +
                " <rdf:Description rdf:about=''\n" +
                "  xmlns:TC260='http://www.tc260.org.cn/ns/AIGC/1.0/'>\n" +
                "  <TC260:AIGC>$aigcContent</TC260:AIGC>\n" +
                " </rdf:Description>\n" +
                "</rdf:RDF>\n" +
                "</x:xmpmeta>\n" +
                "<?xpacket end='r'?>"

            exifInterface.setAttribute(ExifInterface.TAG_XMP, xmpToAdd)
            exifInterface.saveAttributes()
        }
    }

    fun writeAigcToPng(context: Context, uri: Uri, aigc: String) {
        // The whole file is read into memory, rebuilt in a ByteArrayOutputStream, and written back
        // afterwards.
        val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
            ?: throw IllegalStateException("Cannot read PNG file")
        if (!hasPngSignature(bytes)) {
            throw IllegalArgumentException("Not a valid PNG file")
        }

        val aigcContent = TextUtils.htmlEncode(aigc)
        val xmp = "<?xpacket begin='' id='W5M0MpCehiHzreSzNTczkc9d'?>\n" +
            "<x:xmpmeta xmlns:x='adobe:ns:meta/' x:xmptk='ImageStudio'>\n" +
            "<rdf:RDF xmlns:rdf='http://www.w3.org/1999/02/22-rdf-syntax-ns#'>\n" +
            " <rdf:Description rdf:about=''\n" +
            "  xmlns:TC260='http://www.tc260.org.cn/ns/AIGC/1.0/'>\n" +
            "  <TC260:AIGC>$aigcContent</TC260:AIGC>\n" +
            " </rdf:Description>\n" +
            "</rdf:RDF>\n" +
            "</x:xmpmeta>\n" +
            "<?xpacket end='r'?>"

        val output = ByteArrayOutputStream()
        output.write(PNG_SIGNATURE)
        var offset = 8
        var inserted = false
        while (offset <= bytes.size - 12) {
            val length = readBigEndianInt(offset, bytes)
            if (!isChunkLengthInBounds(length, offset, bytes)) {
                throw IllegalArgumentException("Not a valid PNG file")
            }
            val type = String(bytes, offset + 4, 4, Charsets.ISO_8859_1)
            val data = bytes.copyOfRange(offset + 8, offset + 8 + length)
            val keywordEnd = data.indexOf(0.toByte())
            val keyword = if (keywordEnd > 0) String(data, 0, keywordEnd, Charsets.ISO_8859_1) else ""
            val isExistingXmp = type == "iTXt" && keyword == "XML:com.adobe.xmp"

            // The new chunk is written once, just before the first IDAT, or before IEND when no
            // IDAT comes first.
            if (!inserted && (type == "IDAT" || type == "IEND")) {
                val chunkData = ByteArrayOutputStream().apply {
                    write("XML:com.adobe.xmp".toByteArray(Charsets.ISO_8859_1))
                    // Keyword terminator, compression flag and method, empty language tag and translated keyword
                    repeat(5) { write(0) }
                    write(xmp.toByteArray(Charsets.UTF_8))
                }.toByteArray()
                // The length field counts only the data. The CRC covers type and data but not the
                // length.
                writeBigEndianInt(output, chunkData.size)
                output.write("iTXt".toByteArray(Charsets.ISO_8859_1))
                output.write(chunkData)
                val crc = CRC32()
                crc.update("iTXt".toByteArray(Charsets.ISO_8859_1))
                crc.update(chunkData)
                // CRC32.value is a Long holding 32 bits; toInt keeps exactly those bits for the
                // 4-byte field.
                writeBigEndianInt(output, crc.value.toInt())
                inserted = true
            }

            // Any earlier XMP iTXt chunk is dropped, so only the newly inserted one remains.
            if (!isExistingXmp) {
                output.write(bytes, offset, 12 + length)
            }

            offset += 12 + length
            // Bytes after IEND are not copied into the output.
            if (type == "IEND") break
        }

        // Mode "wt" truncates the target so a shorter result leaves no old tail. A null stream
        // writes nothing.
        context.contentResolver.openOutputStream(uri, "wt")?.use { stream ->
            stream.write(output.toByteArray())
        }
    }
}

/*
 * Reads and writes an AIGC label held in the TC260:AIGC element of an XMP packet. Non-PNG data
 * goes through ExifInterface's XMP tag; PNG data goes through an iTXt chunk with the XMP keyword,
 * chosen by checking the PNG signature. buildXmp escapes the JSON with TextUtils.htmlEncode, and
 * extractAigcText unescapes it, so the two ends round-trip. PNG writing rebuilds the whole chunk
 * stream in memory, drops any existing XMP iTXt chunk, inserts a new one before the first IDAT or
 * IEND, and then overwrites the Uri.
 */
package imageutil

import android.text.TextUtils
import androidx.core.text.HtmlCompat
import androidx.exifinterface.media.ExifInterface
import com.pelnemex.common.logger.Logger
import java.io.ByteArrayOutputStream
import java.util.regex.Pattern
import java.util.zip.CRC32

/**
 * AIGC 内容标签读写工具
 *
 * JPG 输出: ExifInterface Xmp 标签
 * PNG 输出: iTXt 块
 *
 * XMP 中以 TC260:AIGC 元素承载标签内容
 */
object AigcMetadata {

    val PNG_SIGNATURE = byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A)

    // ==================== 读取 ====================

    /**
     * 检测 PNG 文件头
     */
    fun isPng(data: ByteArray): Boolean {
        if (data.size < 8) return false
        return data.take(8) == PNG_SIGNATURE.toList()
    }

    /**
     * 从 XMP 文本中提取 TC260:AIGC 内容
     */
    fun extractAigcText(xmpContent: String?): String? {
        if (xmpContent.isNullOrEmpty()) return null
        return try {
            // Non-greedy with DOTALL, so the first element is taken even when it spans lines. At
            // least one character must sit between the tags, or there is no match and null is
            // returned.
            val pattern = Pattern.compile("<TC260:AIGC>(.+?)</TC260:AIGC>", Pattern.DOTALL)
            val match = pattern.matcher(xmpContent)
            if (!match.find()) return null
            val raw = match.group(1) ?: return null
            // Undoes the htmlEncode done in buildXmp, for example &quot; back to a double quote,
            // so the caller gets the JSON text back.
            HtmlCompat.fromHtml(raw, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        } catch (e: Exception) {
            Logger.e("ExifUtils", "parseAigcFromXmp error: ${e.message}")
            null
        }
    }

    /**
     * 从图片文件中提取 AIGC 元数据
     */
    fun getAigcFromImage(imageData: ByteArray): String? {
        return try {
            val xmpContent = if (isPng(imageData)) {
                findXmpPacket(imageData)
            } else {
                ExifInterface(imageData.inputStream()).getAttribute(ExifInterface.TAG_XMP)
            }
            extractAigcText(xmpContent)
        } catch (e: Exception) {
            Logger.e("ExifUtils", "parseAigcInfo error: ${e.message}")
            null
        }
    }

    /**
     * 在 PNG iTXt 块中定位 XMP 数据包
     */
    fun findXmpPacket(data: ByteArray): String? {
        if (!isPng(data)) return null

        var pos = 8
        // A chunk is 4 length bytes, 4 type bytes, length data bytes and a 4-byte CRC; the loop
        // needs more than 12 bytes left to read the length and type.
        while (pos < data.size - 12) {
            val length = readBigEndianInt(pos, data)
            val chunkType = String(data, pos + 4, 4, Charsets.ISO_8859_1)

            if (chunkType == "iTXt" && length > 0) {
                val chunkData = data.slice(pos + 8 until pos + 8 + length)
                val keywordEnd = chunkData.indexOf(0.toByte())
                if (keywordEnd >= 0) {
                    val keyword = String(chunkData.toByteArray(), 0, keywordEnd, Charsets.ISO_8859_1)
                    if (keyword == "XML:com.adobe.xmp") {
                        // Skips the keyword's zero byte plus the compression flag and method
                        // bytes, then the language tag and translated keyword, each ending in a
                        // zero byte. For a body written by embedAigcInPng, keywordEnd is 17 and
                        // textStart goes 20, 21, 22, so the UTF-8 text is read from offset 22.
                        var textStart = keywordEnd + 3
                        while (textStart < chunkData.size && chunkData[textStart] != 0.toByte()) {
                            textStart++
                        }
                        textStart++
                        while (textStart < chunkData.size && chunkData[textStart] != 0.toByte()) {
                            textStart++
                        }
                        textStart++
                        if (textStart < chunkData.size) {
                            return String(chunkData.toByteArray(), textStart, chunkData.size - textStart, Charsets.UTF_8)
                        }
                    }
                }
            }
            // Moves past length, type, data and CRC, so a 13-byte chunk advances pos by 25;
            // nothing after IEND is scanned.
            pos += 4 + 4 + length + 4
            if (chunkType == "IEND") break
        }
        return null
    }

    fun readBigEndianInt(pos: Int, data: ByteArray): Int {
        // Each byte is masked with 0xFF because Kotlin bytes are signed; without it 0x89 would
        // widen to -119 and fill the higher bits. The bytes 00 00 00 0D read as 13.
        return ((data[pos].toInt() and 0xFF) shl 24) or
               ((data[pos + 1].toInt() and 0xFF) shl 16) or
               ((data[pos + 2].toInt() and 0xFF) shl 8) or
               (data[pos + 3].toInt() and 0xFF)
    }

    // ==================== 写入 ====================

    fun writeBigEndianInt(out: ByteArrayOutputStream, value: Int) {
        out.write((value shr 24) and 0xFF)
        out.write((value shr 16) and 0xFF)
        out.write((value shr 8) and 0xFF)
        out.write(value and 0xFF)
    }

    /**
     * 将 AIGC 数据写入 JPG 图片的 Xmp 标签
     */
    fun writeAigcToUri(context: android.content.Context, uri: android.net.Uri, aigcJson: String) {
        // Opened read-write because ExifInterface parses the existing file and saveAttributes
        // writes it back; if the resolver returns null, nothing is written and no error is raised.
        context.contentResolver.openFileDescriptor(uri, "rw")?.use { pfd ->
            val exif = ExifInterface(pfd.fileDescriptor)
            exif.setAttribute(ExifInterface.TAG_XMP, buildXmp(aigcJson))
            exif.saveAttributes()
        }
    }

    /**
     * 将 AIGC 数据写入 PNG 图片的 iTXt 块
     */
    fun embedAigcInPng(context: android.content.Context, uri: android.net.Uri, aigcJson: String) {
        val fileData = context.contentResolver.openInputStream(uri)?.use {
            it.readBytes()
        } ?: throw IllegalStateException("Cannot read PNG file")
        if (!isPng(fileData)) throw IllegalArgumentException("Not a valid PNG file")

        val xmpContent = buildXmp(aigcJson)
        val output = ByteArrayOutputStream()
        output.write(PNG_SIGNATURE)

        var pos = 8
        var inserted = false
        while (pos <= fileData.size - 12) {
            val length = readBigEndianInt(pos, fileData)
            val chunkType = String(fileData, pos + 4, 4, Charsets.ISO_8859_1)

            // 跳过已有的 XMP iTXt 块
            if (chunkType == "iTXt") {
                val keywordEnd = fileData.slice(pos + 8 until pos + 8 + length)
                    .indexOf(0.toByte())
                // Existing XMP iTXt chunks are left out, so calling this again replaces the packet
                // instead of adding a second one; other iTXt chunks are copied.
                if (keywordEnd > 0) {
                    val keyword = String(fileData, pos + 8, keywordEnd, Charsets.ISO_8859_1)
                    if (keyword == "XML:com.adobe.xmp") {
                        pos += 4 + 4 + length + 4
                        continue
                    }
                }
            }

            // Placing the chunk before the first IDAT, or before IEND when there is none, keeps it
            // after the header chunks; the inserted flag makes this happen at most once.
            if (!inserted && (chunkType == "IDAT" || chunkType == "IEND")) {
                val bodyOut = ByteArrayOutputStream()
                // The body is the keyword, a zero separator, compression flag 0, compression
                // method 0, an empty language tag and an empty translated keyword, then the text;
                // the 17-byte keyword plus these five zeros puts the text at offset 22.
                bodyOut.write("XML:com.adobe.xmp".toByteArray(Charsets.ISO_8859_1))
                bodyOut.write(0)
                bodyOut.write(0)
                bodyOut.write(0)
                bodyOut.write(0)
                bodyOut.write(0)
                bodyOut.write(xmpContent.toByteArray(Charsets.UTF_8))
                val body = bodyOut.toByteArray()
                writeBigEndianInt(output, body.size)
                output.write("iTXt".toByteArray(Charsets.ISO_8859_1))
                output.write(body)
                // The CRC covers the type and data but not the length; toInt() keeps the low 32
                // bits of the Long value.
                val crc32 = CRC32()
                crc32.update("iTXt".toByteArray(Charsets.ISO_8859_1))
                crc32.update(body)
                writeBigEndianInt(output, crc32.value.toInt())
                inserted = true
            }

            output.write(fileData, pos, 4 + 4 + length + 4)
            pos += 4 + 4 + length + 4
            if (chunkType == "IEND") break
        }

        // "wt" truncates the target so a shorter rebuilt file leaves no stale bytes at its end.
        context.contentResolver.openOutputStream(uri, "wt")?.use {
            it.write(output.toByteArray())
        }
    }

    /**
     * 构建 XMP 数据包
     */
    private fun buildXmp(aigcJson: String): String {
        return """<?xpacket begin='' id='W5M0MpCehiHzreSzNTczkc9d'?>
<x:xmpmeta xmlns:x='adobe:ns:meta/' x:xmptk='DraraRix'>
<rdf:RDF xmlns:rdf='http://www.w3.org/1999/02/22-rdf-syntax-ns#'>
 <rdf:Description rdf:about=''
  xmlns:TC260='http://www.tc260.org.cn/ns/AIGC/1.0/'>
  <TC260:AIGC>${TextUtils.htmlEncode(aigcJson)}</TC260:AIGC>
 </rdf:Description>
</rdf:RDF>
</x:xmpmeta>
<?xpacket end='r'?>"""
    }
}

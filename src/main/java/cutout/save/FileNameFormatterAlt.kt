/*
 * Same mapping as FileNameFormatter. For example, originName "a", keepOriginName true and
 * extension ".png" give "a.png".
 */
package cutout.save

import com.melvovan.drararix.module.cutout.data.FileName

/**
 * Map a FileName to a "name + extension" string.
 */
internal class FileNameFormatterAlt(
    private val keepOriginName: Boolean,
    private val extension: String,
) : Function1<FileName, Any> {
    override fun invoke(image: FileName): Any {
        val baseName = if (keepOriginName) image.originName else image.name
        return "$baseName$extension"
    }
}

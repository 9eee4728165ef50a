/*
 * Builds the output file name by appending the extension to either the original name or the
 * current name.
 */
package cutout.save

import com.melvovan.drararix.module.cutout.data.FileName

internal class FileNameFormatter(
    private val keepOriginName: Boolean,
    private val extension: String,
) : Function1<FileName, Any> {
    override fun invoke(image: FileName): Any {
        val baseName = if (keepOriginName) image.originName else image.name
        return "$baseName$extension"
    }
}

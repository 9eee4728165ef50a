/*
 * Returns either the original or the current name of a FileName, with extension appended unchanged
 * and no separator added.
 */
package app.cutout.enhance

import com.melvovan.drararix.module.cutout.data.FileName

class FileNameFormatter(
    private val keepOriginalName: Boolean,
    private val extension: String
) : Function1<FileName, String> {
    override fun invoke(fileName: FileName): String {
        return  (if (keepOriginalName) fileName.originName else fileName.name) + extension
    }
}

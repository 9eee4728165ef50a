/*
 * A function object that runs one of two mappings, fixed by the public constructor used. Mode 0
 * passes a Bitmap to ImageEnhanceView.initResultBitmap along with the stored view. Mode 1 builds a
 * name string from a FileName and the stored suffix.
 */
package app.cutout.support

import android.graphics.Bitmap
import com.melvovan.drararix.module.cutout.data.FileName
import com.melvovan.drararix.module.cutout.view.ImageEnhanceView

class ImageEnhanceMapper private constructor(
    private val mode: Int,
    private val keepOriginal: Boolean,
    private val payload: Any
) : (Any) -> Any {

    constructor(view: ImageEnhanceView, keepOriginal: Boolean) :
        this(0, keepOriginal, view)

    constructor(keepOriginal: Boolean, suffix: String) :
        this(1, keepOriginal, suffix)

    override fun invoke(input: Any): Any {
        return when (mode) {
            0 -> ImageEnhanceView.initResultBitmap(
                payload as ImageEnhanceView,
                keepOriginal,
                input as Bitmap
            )
            else -> {
                // keepOriginal chooses originName over name; for example, name "a" with suffix
                // ".png" gives "a.png".
                val suffix = payload as String
                val source = input as FileName
                (if (keepOriginal) source.originName else source.name) + suffix
            }
        }
    }
}

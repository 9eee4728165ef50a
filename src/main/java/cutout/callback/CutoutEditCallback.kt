/*
 * Declares the editing actions a cutout screen sends to its handler. These cover undo and reset,
 * colour input, background colour and type, the shadow settings and toggle, scale, crop mode,
 * template, cut size and image uri.
 */
package cutout.callback

import android.net.Uri
import androidx.annotation.ColorInt
import app.cutout.support.CropMode
import com.melvovan.drararix.module.cutout.data.CutSize

interface CutoutEditCallback {
    fun undo()
    fun reset2()

    fun openColorInput(colorText: String)
    fun setImageUri(uri: Uri)
    fun onBackgroundColorPicked(color: Int, position: Int, fromUser: Boolean)
    fun setShadowOpacity(opacity: Int, source: Int)
    fun setShadowBlur(blur: Int, source: Int)
    /**
     * horizontal tells the horizontal offset (true) from the vertical one.
     */
    fun setShadowOffset(offset: Int, phase: Int, horizontal: Boolean)
    fun setCutoutScale(scale: Float)
    fun setCropMode(cropMode: CropMode)
    fun setTemplate(menuType: MenuType)
    fun setShadowColor(@ColorInt color: Int, type: Int)
    fun onColorConfirmed(colorText: String)

    fun setCutSize(cutSize: CutSize)

    fun setShadowEnabled(enabled: Boolean)
    fun onBackgroundTypeSelected(type: BackgroundType)


}

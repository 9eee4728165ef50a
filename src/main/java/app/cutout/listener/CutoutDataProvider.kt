/*
 * Supplies the current image uuid, its cut, preview and original sizes, and its shadow parameters;
 * every getter may return null.
 */
package app.cutout.listener

import com.melvovan.common.cutout.data.ShadowParams
import com.melvovan.drararix.module.cutout.data.CutSize

interface CutoutDataProvider {
    fun getImageUuid(): String?
    fun getCutSize(): CutSize?
    fun getPreviewSize(): CutSize?
    fun getShadowParams(): ShadowParams?
    fun getOriginalSize(): CutSize?
}

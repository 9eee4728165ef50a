/*
 * Callbacks through which cutout screens report layer selection and edits, dismissal, messages,
 * completion, and a picked image with its layer size.
 */
package app.cutout.support

import android.net.Uri
import com.melvovan.drararix.module.cutout.data.CutoutLayer

interface CutoutEventListener {
    fun onLayerIndexChanged(index: Int)
    fun onLayerChanged(index: Int, layer: CutoutLayer)
    fun onDismiss2()
    fun onMessage(message: String)
    fun onFinish()
    fun onImagePicked(uri: Uri, layerWidth: Int, layerHeight: Int)
}

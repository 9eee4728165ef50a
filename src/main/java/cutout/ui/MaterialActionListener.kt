/*
 * Callbacks for camera, gallery, chosen image with its position, and reset.
 */
package cutout.ui

import android.net.Uri

interface MaterialActionListener {
    fun onCameraOpen()

    fun onGalleryOpen()

    fun onImageChosen(uri: Uri, position: Int)

    fun onReset()
}

package app.photowall

import android.net.Uri

interface ImageChooseListener {
    fun onImageChosen(sheet: PhotoWallSheet, uri: Uri, type: Int)
    fun onImagesChosen(sheet: PhotoWallSheet, uris: ArrayList<Uri>, type: Int)
}

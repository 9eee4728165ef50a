package app.cutout.support

/**
 * Crop callback: one change notification, plus undo, redo and save enabled flags.
 */
interface CropStateListener {
    fun onCropChanged()

    fun updateControls(undoEnabled: Boolean, redoEnabled: Boolean, saveEnabled: Boolean)
}

/*
 * Callbacks through which FeedbackImageAdapter reports add, remove and preview taps.
 */
package app.adapter.feedback

interface ImageActionListener {

    fun onAddImage()

    fun onRemoveImage(position: Int)

    fun onPreviewImage()
}

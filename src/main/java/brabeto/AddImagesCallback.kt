package brabeto

import app.photowall.PhotoWallSheet

/** The add slot of a [BrabeToInputSheet]: opens the photo wall for up to the given count of photos. */
class AddImagesCallback(private val sheet: BrabeToInputSheet) : (Int) -> Unit {
    override fun invoke(photoSize: Int) {
        // photoSize is the photo count. A count above 1 passes true as the first argument.
        val photoWallSheet = PhotoWallSheet.newInstance(
            photoSize > 1,
            -1,
            false,
            photoSize,
            true
        )
        val childFragmentManager = sheet.childFragmentManager
        photoWallSheet.show(childFragmentManager, "")
    }
}

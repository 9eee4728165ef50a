package brabeto

import app.photowall.PhotoWallSheet

/** A tapped picture of a [BrabeToInputSheet]: opens the photo wall for one photo at that position. */
class ReplaceImageCallback(private val sheet: BrabeToInputSheet) : (Int) -> Unit {
    override fun invoke(param: Int) {
        PhotoWallSheet
            .newInstance(false, param)
            .show(sheet.childFragmentManager, "")
    }
}

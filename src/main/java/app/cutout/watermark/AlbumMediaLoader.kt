package app.cutout.watermark

/**
 * Loads the gallery's pictures into the album page once reading them is allowed.
 */
class AlbumMediaLoader(private val fragment: CutoutAlbumFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.loadMedias(fragment.requireContext(), false)
    }
}

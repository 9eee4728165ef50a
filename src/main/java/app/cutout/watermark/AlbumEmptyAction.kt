package app.cutout.watermark

import app.view.anim.ViewUtils
import com.melvovan.drararix.module.cutout.databinding.CutoutAlbumFragmentBinding

/**
 * Shows the album page's empty hint: without the permission to read pictures there is nothing to
 * list.
 */
class AlbumEmptyAction(private val fragment: CutoutAlbumFragment) : () -> Unit {
    override fun invoke() {
        val binding = fragment.binding as CutoutAlbumFragmentBinding
        ViewUtils.setVisible(binding.emptyTv, true)
    }
}

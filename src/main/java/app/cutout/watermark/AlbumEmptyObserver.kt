package app.cutout.watermark

import androidx.lifecycle.Observer
import app.view.anim.ViewUtils
import com.melvovan.drararix.module.cutout.databinding.CutoutAlbumFragmentBinding

/**
 * Shows the album page's empty hint while the gallery has no pictures.
 */
class AlbumEmptyObserver(private val fragment: CutoutAlbumFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val albumBinding = fragment.binding ?: return
        ViewUtils.setVisible((albumBinding as CutoutAlbumFragmentBinding).emptyTv, value)
    }
}

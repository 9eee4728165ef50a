package app.cutout.watermark

import album.BucketItem
import androidx.lifecycle.Observer

/**
 * Shows the pictures of the first album when the album page opens.
 */
class FirstGroupObserver(private val fragment: CutoutAlbumFragment, private val kind: Int) : Observer<BucketItem> {
    override fun onChanged(value: BucketItem) {
        fragment.photoAdapter.updateImages(value.images, value.isAllBucket)
    }
}

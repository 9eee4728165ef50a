/*
 * Each emitted album list replaces the adapter's buckets in full, then the whole strip is redrawn.
 */
package app.cutout.watermark

import album.BucketItem
import androidx.lifecycle.Observer

/**
 * Lists the albums in the album page's strip.
 */
class GroupsObserver(private val fragment: CutoutAlbumFragment, private val kind: Int) : Observer<List<BucketItem>> {
    override fun onChanged(value: List<BucketItem>) {
        val adapter = fragment.bucketAdapter
        // Clearing first drops the earlier albums, so an empty list leaves the strip empty.
        adapter.buckets.clear()
        adapter.buckets.addAll(value)
        adapter.notifyDataSetChanged()
    }
}

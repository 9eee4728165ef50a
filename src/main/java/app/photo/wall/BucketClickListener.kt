/*
 * Receives a category click together with the clicked row view and its bucket.
 */
package app.photo.wall

import android.view.View
import album.BucketItem

interface BucketClickListener {
    fun onBucketClick(view: View, bucket: BucketItem)
}

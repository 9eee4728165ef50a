/*
 * Handles a bucket picked in the photo wall's album list: the list collapses, then the bucket's
 * name and images replace the ones shown.
 */
package app.retouch

import album.BucketItem
import app.photowall.PhotoWallSheet

class ErrorOrBucketLambda(private val target: Any, private val kind: Int) {
    fun onBucketClick(bucket: BucketItem) {
        val sheet = target as PhotoWallSheet
        sheet.collapseAlbum()
        sheet.binding!!.bucketNameTv.text = bucket.name
        sheet.getPhotoAdapter().updateImages(bucket.images, bucket.isAllBucket)
    }
}

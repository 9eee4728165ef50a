package album

import android.net.Uri
import com.melvovan.drararix.module.photo.data.MediaStoreImage

/** One album of the photo wall: isAllBucket is true for the "all" album (the photo adapter keeps the selection there). */
data class BucketItem(
    val isAllBucket: Boolean,
    val name: String,
    val cover: Uri,
    val images: List<MediaStoreImage>,
    val count: Int
)

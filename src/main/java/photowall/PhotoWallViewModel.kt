/*
 * Loads images or videos from MediaStore and groups them into albums by bucket name, plus one
 * extra group that holds every accepted item. loadMedias runs the query and grouping on
 * Dispatchers.IO, then sets groups, firstGroup and emptyState on the main thread. Any failure ends
 * in the empty state.
 */
package photowall

import android.content.ContentUris
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melvovan.drararix.module.photo.R
import com.melvovan.drararix.module.photo.data.MediaStoreImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewmodel.BaseViewModel
import album.BucketItem

class PhotoWallViewModel : BaseViewModel() {
 
    /**
     * The first published group, which is the all-items group whenever any item was accepted.
     */
    val firstGroup = MutableLiveData<BucketItem>()
    /**
     * True when nothing was accepted or loading failed, false once groups is filled.
     */
    val emptyState = MutableLiveData<Boolean>()
    val groups = MutableLiveData<List<BucketItem>>()

    fun loadMedias(context: Context, isVideo: Boolean) {
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    val contentUri = if (isVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    // MIME_TYPE is projected for images but not read below; videos need DURATION
                    // for the validity check.
                    val projection = if (isVideo) arrayOf(
                        MediaStore.Files.FileColumns._ID,
                        MediaStore.Files.FileColumns.DISPLAY_NAME,
                        MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME, MediaStore.Files.FileColumns.DATE_ADDED,
                        MediaStore.Files.FileColumns.DURATION
                    ) else arrayOf(
                        MediaStore.Files.FileColumns._ID,
                        MediaStore.Files.FileColumns.DISPLAY_NAME,
                        MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME, MediaStore.Files.FileColumns.DATE_ADDED,
                        MediaStore.Files.FileColumns.MIME_TYPE
                    )
                    // Together with the argument below, this drops GIFs from the results.
                    val selection = "${MediaStore.Files.FileColumns.MIME_TYPE} != ?"
                    val selectionArgs = arrayOf("image/gif")
                    // Newest first, so each group's list, and its cover taken from index 0, starts
                    // with the most recent item.
                    val sortOrder = "${MediaStore.Files.FileColumns.DATE_ADDED} DESC"
                    val cursor = context.contentResolver.query(contentUri, projection, selection, selectionArgs, sortOrder)
                    val map = cursor?.use {
                        val idColumn = it.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                        val nameColumn = it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
                        val bucketColumn = it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME)
                        val dateTokenColumn =
                            if (isVideo) it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DURATION) else -1
                        val resultMap = linkedMapOf<String, MutableList<MediaStoreImage>>()
                        val listAll = mutableListOf<MediaStoreImage>()
                        val listItem = mutableListOf<MediaStoreImage>()
                        // The all-items entry goes into the linked map first so it stays at index
                        // 0; it is filled only after the loop, from listAll.
                        resultMap[context.getString(R.string.key_all)] = listItem
                        while (it.moveToNext()) {
                            val id = it.getLong(idColumn)
                            val fileName = it.getString(nameColumn) ?: ""
                            val buckDisplayName = it.getString(bucketColumn) ?: "Unknown"
                            val uri = ContentUris.withAppendedId(contentUri, id)
                            // For images the column index is -1, so dateToken is 0; for videos it
                            // holds the duration.
                            val dateToken = if (dateTokenColumn == -1) 0L else it.getLong(dateTokenColumn)
                            val mediaStoreImage = MediaStoreImage(id, fileName, uri,  if (isVideo) 2 else 0, dateToken)
                            // Videos count only with a known extension and a positive duration
                            var isValid = true
                            if (isVideo) {
                                var extension = ""
                                if (fileName.contains(".")) {
                                    // Takes the text after the last dot, so clip.final.MOV gives
                                    // MOV, which the case-insensitive check accepts; a name with
                                    // no dot leaves an empty extension and is rejected.
                                    extension = fileName.substring(fileName.lastIndexOf(".") + 1)
                                }
                                // A video named a.mp4 with duration 0 is rejected, as is b.webm
                                // with any duration.
                                isValid = ("mp4".equals(extension, true) || "avi".equals(extension, true) || "mkv".equals(extension, true) || "rmvb".equals(extension, true) || "m4v".equals(extension, true) || "mov".equals(extension, true)) && dateToken > 0
                            }
                            if (isValid) {
                                listAll.add(mediaStoreImage)
                            }
                            // A bucket entry is created even for a rejected item, so a bucket can
                            // end up empty; such buckets are dropped when the list is built.
                            if (resultMap[buckDisplayName] == null) {
                                val items = mutableListOf<MediaStoreImage>()
                                if (isValid) {
                                    items.add(mediaStoreImage)
                                }
                                resultMap[buckDisplayName] = items
                            } else {
                                if (isValid) {
                                    resultMap[buckDisplayName]!!.add(mediaStoreImage)
                                }

                            }
                        }
                        // The key was inserted before the loop, so the accepted items are appended
                        // here in query order.
                        if (resultMap.containsKey(context.getString(R.string.key_all))) {
                            resultMap[context.getString(R.string.key_all)]!!.addAll(listAll)
                        }
                        return@use resultMap
                    }
                    // A null cursor makes map null, which leaves the list empty and leads to the
                    // empty state.
                    val list = mutableListOf<BucketItem>()
                    // index counts map entries, so the first flag is true only for the all-items
                    // entry; skipping empty entries does not shift it.
                    map?.onEachIndexed { index, mutableEntry ->
                        val value = mutableEntry.value
                        if (value.isNotEmpty()) {
                            list.add(
                                BucketItem(
                                    index == 0,
                                    mutableEntry.key,
                                    value[0].contentUri,
                                    value,
                                    value.size
                                )
                            )
                        }
                    }
                    return@withContext list
                }
                if (result.isNotEmpty()) {
                    emptyState.value = false
                    groups.value = result
                    firstGroup.value = result[0]
                } else {
                    emptyState.value = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // LiveData.value may only be set on the main thread, so off it the update is
                // posted to the main looper as an EmptyStateRunnable.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    emptyState.value = true
                } else {
                    Handler(Looper.getMainLooper()).post(EmptyStateRunnable(this@PhotoWallViewModel))
                }
            }

        }
    }
}

/*
 * Loads every external image from MediaStore, newest first, on the IO dispatcher and groups them
 * into albums keyed by bucket name, with an "All" album placed first. `loadImages` runs
 * `queryImages` through `launch` and publishes the outcome to three LiveData fields: `isEmpty`,
 * `groups` and `firstGroup`. The grouping map keeps insertion order, so the "All" album comes
 * first and the other albums follow in the order their newest image appears.
 */
package com.melvovan.drararix.ui.photowall.vm

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import com.pelnemex.baselib.base.vm.BaseViewModel
import com.pelnemex.baselib.provider.ContextProvider
import com.melvovan.drararix.R
import com.melvovan.drararix.data.MediaStoreImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.PhotoGroup
import unnamed.launch

class PhotoWallViewModel : BaseViewModel() {

    /**
     * True when the query result is not a success or holds no groups; false otherwise, and then
     * `groups` and `firstGroup` are set as well.
     */
    val isEmpty: MutableLiveData<Boolean> = MutableLiveData()
    val firstGroup: MutableLiveData<PhotoGroup> = MutableLiveData()
    val groups: MutableLiveData<List<PhotoGroup>> = MutableLiveData()

    /**
     * Only used here to resolve the "All" title string; the query itself fetches its own context
     * from ContextProvider.
     */
    private val context: Context by lazy {
        ContextProvider.getInstance().getContext()
    }

    fun loadImages() {
        launch(
            block = {
                queryImages()
            },
            onSuccess = {
                val groups = it.data
                if (!it.isSuccess || groups.isNullOrEmpty()) {
                    isEmpty.value = true
                } else {
                    isEmpty.value = false
                    this.groups.value = groups
                    // Whenever any image exists, the "All" album is nonempty and was inserted
                    // first, so it ends up at index 0 here.
                    this.firstGroup.value = groups[0]
                }
            }
        )
    }

    /**
     * Returns an empty list when the resolver gives back a null cursor, which `loadImages` reports
     * as empty.
     */
    private suspend fun queryImages(): List<PhotoGroup> = withContext(Dispatchers.IO) {
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED
        )
        // Newest first, so element 0 of every album list is its most recent image and becomes the
        // cover.
        val sortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC"

        ContextProvider.getInstance().getContext().contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
            null, null, sortOrder
        )?.use { cursor ->
            // Cache column indices.
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val nameColumn =
                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
            val galleryColumn =
                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)

            // mutableMapOf gives a LinkedHashMap, so iteration below follows insertion order.
            val galleries = mutableMapOf<String, MutableList<MediaStoreImage>>()
            val allGallery = mutableListOf<MediaStoreImage>()
            // Default "All" title
            galleries[context.getString(R.string.key_all)] = mutableListOf()

            while (cursor.moveToNext()) {
                // Here we'll use the column indexes that we found above.
                val id = cursor.getLong(idColumn)
                val name = cursor.getString(nameColumn) ?: ""
                // Images with no bucket name are collected under "Unknown".
                val gallery = cursor.getString(galleryColumn) ?: "Unknown"

                val contentUri = ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    id
                )
                val mediaStoreImage = MediaStoreImage(id, name, contentUri)

                allGallery.add(mediaStoreImage)
                // Appends to an existing album or starts a new one holding this image.
                galleries[gallery]?.apply {
                    add(mediaStoreImage)
                } ?: run {
                    galleries[gallery] = mutableListOf(mediaStoreImage)
                }
            }

            // Adds every image to "All" in the same newest-first order.
            galleries[context.getString(R.string.key_all)]?.addAll(allGallery)

            mutableListOf<PhotoGroup>().apply {
                // Only "All" can be empty here, since other albums are created with one image. For
                // example, A (Camera, newest), B (Screenshots) and C (Camera) give All [A,B,C]
                // cover A, Camera [A,C] cover A, and Screenshots [B] cover B.
                galleries.onEachIndexed { index, galleriesEntry ->
                    if (galleriesEntry.value.isNotEmpty()) {
                        val coverUri = galleriesEntry.value[0].contentUri
                        add(
                            PhotoGroup(
                                index == 0,
                                galleriesEntry.key,
                                coverUri,
                                galleriesEntry.value,
                                galleriesEntry.value.size
                            )
                        )
                    }
                }
            }
        } ?: mutableListOf()
    }
}

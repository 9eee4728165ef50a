package com.pelnemex.baselib.common.helper

import android.net.Uri
import com.pelnemex.baselib.data.CutoutLayer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Helper functions for [CutoutHelper]
 *
 */
internal fun CutoutHelper.cutoutImage(resId: String?, imageUri: Uri): Flow<CutoutLayer> =flow{
    // A known resource id skips the upload and goes straight to the task id
    val taskIdFlow = if(!resId.isNullOrEmpty()){
        flowOf(this@cutoutImage.getCutoutTaskId(resId, ""))
    }else {
        // Without a resource id, the image is uploaded first and the upload result is turned into
        // a task id.
        flowOf(getConfigDataBatch(listOf(imageUri), false))
            .map { uploadImageByUri(it, imageUri) }
            .map { getCutoutTaskId(it, "") }
    }
    // Each task id is checked after creation before its preview data is fetched.
    emitAll(
        taskIdFlow
            .map { checkTaskAfterCreate(it) }
            .map { getPreviewData(it, imageUri) }
            .map { it }
    )
}

/*
 * Turns each config item from source into an upload of the image at uri and emits each upload
 * result in order. Progress is reported before each upload begins, so the callback still fires if
 * that upload fails.
 */
package com.pelnemex.baselib.common.helper

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import unnamed.ConfigData

internal fun CutoutHelper.startCutoutFlow(
    onProgress: (Int) -> Unit = {},
    uri: Uri,
    source: Flow<ConfigData>
): Flow<String> = flow {
    source.map {
        onProgress.invoke(2.randomProgress())
        this@startCutoutFlow.uploadImageByUri(it, uri)
    }.collect {
        emit(it)
    }
}

/*
 * Uploads the image at the fixed uri once for each config item from the upstream flow. It emits
 * the returned URL string for each upload.
 */
package com.pelnemex.baselib.common.helper

import android.net.Uri
import androidx.annotation.Keep
import com.pelnemex.baselib.data.AliyunConfigData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Keep
class UploadImageFlow(
    private val source: Flow<AliyunConfigData>,
    private val helper: CutoutHelper,
    private val uri: Uri
) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect { config ->
            val url = helper.uploadImageByUri(config, uri)
            collector.emit(url)
        }
    }
}

/*
 * Turns a Boolean RequestResult into one callback. A true result runs onComplete and then deletes
 * the archive in zipFile, a false one runs onError, and a failed request passes its error on.
 */
package com.melvovan.drararix.ui.feedback.vm

import java.io.File
import kotlin.jvm.internal.Ref
import unnamed.RequestResult

class UploadResultHandler(
    private val onComplete: () -> Unit,
    private val onError: (Throwable?) -> Unit,
    private val zipFile: Ref.ObjectRef<File?>,
) : (RequestResult<Boolean>) -> Unit {

    override fun invoke(result: RequestResult<Boolean>) {
        if (result.isSuccess()) {
            // Null data returns without calling either callback, and the archive is kept.
            val success = result.getData() ?: return
            // False data goes to onError with an IllegalStateException.
            if (!success) {
                onError(IllegalStateException("postMsgAndFile error !"))
                return
            }
            onComplete()
            zipFile.element?.delete()
        } else {
            onError(result.getError())
        }
    }
}

package com.melvovan.drararix.ui.feedback.vm

import java.io.File
import kotlin.jvm.internal.Ref
import unnamed.RequestResult

/**
 * Deletes the log archive only after a successful post. On error the file is left in place.
 */
class UploadResultHandler(
    private val onComplete: () -> Unit,
    private val onError: (Throwable?) -> Unit,
    private val zipFile: Ref.ObjectRef<File?>,
) : (RequestResult<Boolean>) -> Unit {

    override fun invoke(result: RequestResult<Boolean>) {
        if (result.isSuccess()) {
            // If the data is null, neither callback runs.
            val success = result.getData() ?: return
            // False data throws IllegalStateException out of invoke rather than going to onError.
            if (!success) error("postMsgAndFile error !")
            onComplete()
            zipFile.element?.delete()
        } else {
            onError(result.getError())
        }
    }
}

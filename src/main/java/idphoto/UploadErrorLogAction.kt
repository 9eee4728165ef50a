/*
 * Sends an ID-photo failure report through FeedbackSender, with a fixed prefix and the message
 * wrapped by AppActionHelper. If a Logs path exists under the app's files directory, it is
 * attached. The result of send is returned as is.
 */
package idphoto

import app.update.FeedbackSender
import com.melvovan.drararix.module.cutout.ui.id.EditIDPhotoActivity
import imageutil.AppActionHelper
import java.io.File

class UploadErrorLogAction(
    private val message: String,
    private val activity: EditIDPhotoActivity
) {
    suspend operator fun invoke(): Any? {

        val messageContent = AppActionHelper.wrap(
            "PhotoApp证件照失败上传日志。 \n\n$message"
        )

        val attachments = arrayListOf<String>()


        // getExternalFilesDir returns null when external storage is unavailable, so the internal
        // files directory is used instead.
        val parentDir = activity.getExternalFilesDir(null)?.absolutePath ?: activity.filesDir.absolutePath
        val logsPath = "$parentDir${File.separator}Logs"

        val logsFile = File(logsPath)

        // The path is attached only when it exists; otherwise the list stays empty.
        if (logsFile.exists()) {
            attachments.add(logsFile.absolutePath)
        }

        return FeedbackSender(activity).send(
            "feedback@app.example",
            messageContent,
            attachments,
            null
        )
    }
}

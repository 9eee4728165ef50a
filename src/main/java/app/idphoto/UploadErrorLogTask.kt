/*
 * Sends the log text as feedback with user info appended, attaches the Logs folder when it exists,
 * and returns the uploader's result.
 */
package app.idphoto

import android.content.Context
import app.bitmap3.AppUtils
import app.feedback.FeedbackUploader
import com.melvovan.drararix.module.cutout.ui.id.EditIDPhotoActivity
import java.io.File

class UploadErrorLogTask(
    private val logText: String,
    private val activity: EditIDPhotoActivity
) {
    suspend fun run(): Any? {
        val message = "PhotoTool证件照失败上传日志。 \n\n" + logText
        val attachmentList = ArrayList<String>()
        val context: Context = activity
        val dir = context.getExternalFilesDir(null)
        // Uses internal storage when getExternalFilesDir returns null, so the Logs path always has
        // a base.
        val base = dir?.absolutePath ?: context.filesDir.absolutePath
        val logsPath = base + File.separator + "Logs"
        val logsDir = File(logsPath)
        // A missing Logs folder leaves the attachment list empty, but the feedback is still sent.
        if (logsDir.exists()) {
            attachmentList.add(logsDir.absolutePath)
        }
        val feedbackUploader = FeedbackUploader(context)
        val feedbackMessage = AppUtils.appendUserInfo(message)
        return feedbackUploader.sendFeedbackWithFiles("feedback@support.example", feedbackMessage, attachmentList, null)
    }
}

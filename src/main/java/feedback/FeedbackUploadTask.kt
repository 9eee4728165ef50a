/*
 * Collects the image URIs and an optional log folder, then uploads them together with the feedback
 * text and a contact string extended by AppUtils.appendUserInfo.
 */
package feedback

import app.bitmap3.AppUtils
import app.feedback.FeedbackUploader
import app.result.Result
import appcontext.AppContextHolder
import com.melvovan.drararix.module.main.data.ImageBean
import com.melvovan.drararix.module.main.ui.feedback.FeedbackActivity
import java.io.File

class FeedbackUploadTask(
    private val imageList: List<ImageBean>,
    private val activity: FeedbackActivity,
    private val content: String,
    private val contact: String
) {
    suspend operator fun invoke(): Result {
        val uriList = imageList.map { it.imageUri }.toCollection(ArrayList())

        // Holds at most one path; when the Logs folder is absent, the uploader gets an empty list.
        val logDir = ArrayList<String>().apply {
            val context = AppContextHolder.holder.context
            // Falls back to internal storage when getExternalFilesDir returns null, as it does
            // when shared storage is unavailable.
            val appDir = context.getExternalFilesDir(null)?.absolutePath ?: context.filesDir.absolutePath
            val dir = "$appDir${File.separator}Logs"
            val logFolder = File(dir)
            if (logFolder.exists()) add(logFolder.absolutePath)
        }

        val uploader = FeedbackUploader(activity)
        val encodedContact = AppUtils.appendUserInfo(contact)

        return uploader.sendFeedbackWithFiles(
            content,
            encodedContact,
            logDir,
            uriList
        )
    }
}

/*
 * Builds and sends a feedback message with optional image links and zipped logs, returning whether
 * the post succeeded. The message starts with the user's text, then the signed-in user's profile
 * fields, then one HTML img tag for each uploaded image, sized to fit a 500x1000 box. If the log
 * directory exists, it is zipped to a freshly named file, and that File is stored in zipFile so a
 * caller can delete it afterwards. The archive path, or null when there is no log directory, is
 * passed to uploadLogFile, and the resulting upload goes out with the message through
 * postMsgAndFile.
 */
package com.melvovan.drararix.ui.feedback.vm

import android.content.Context
import android.net.Uri
import android.util.Log
import com.pelnemex.baselib.common.helper.CutoutHelper
import com.pelnemex.baselib.common.manager.UserManager
import com.melvovan.client.oss.UploadLogic
import com.melvovan.drararix.data.ImageBean
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import kotlin.jvm.internal.Ref
import unnamed.AppPaths
import unnamed.BitmapLoader
import unnamed.FeedbackApi
import unnamed.GlobalContext
import unnamed.HashUtils
import unnamed.MathUtils

suspend fun uploadFeedback(
    feedbackContent: String,
    imageList: List<ImageBean>,
    context: Context,
    zipFile: Ref.ObjectRef<File?>,
    email: String,
) : Boolean {
    // Stays false unless postMsgAndFile returns normally, so any thrown exception yields false.
    var isSuccess = false
    val contentStr = feedbackContent

    val content = StringBuilder(contentStr)
    val user = UserManager.getInstance().user
    // Profile lines are added only when a user is signed in, separated from the feedback by plain
    // newlines.
    user?.let {
        content.append("\n\n")
            .append("Nickname = ").append(user.nickName).append("\n")
            .append("Telephone = ").append(user.telephone).append("\n")
            .append("Email = ").append(user.email).append("\n")
            .append("UID = ").append(user.userId)
    }

    if (imageList.isNotEmpty()) {
        content.append("<br/><br/>")
        val list = ArrayList<Uri>()
        for(item in imageList){
            list.add(item.uri)
        }
        // Each entry of result is paired with the image at the same index in list, so the order of
        // imageList decides the order of the numbered images.
        val data = CutoutHelper.getInstance().getConfigDataBatch(list, true)
        val result = CutoutHelper.getInstance().uploadImageByUriBatch(data, list, 0, false, null)
        for (i in result.indices) {
            val url = result[i] ?: ""
            // This keeps the text after the first slash, and the whole string when there is no
            // slash (indexOf gives -1, plus 1 is 0). For example, "a/b/c.png" becomes "b/c.png".
            val fileName = url.substring(url.indexOf("/") + 1)

            val imgMaxWidth = 500
            val imgMaxHeight = 1000
            val imgSize = BitmapLoader.getSize(context, list[i])
            var imgWidth = 0
            var imgHeight = 0
            imgSize?.let {
                // The width is scaled to 500 first and capped by height 1000. For a 1000x3000
                // image, the height becomes 500*3000/1000 = 1500, which is over 1000, so the
                // result is 1000 high and 1000*1000/3000 = 333 wide. A missing size or a zero side
                // leaves 0x0.
                if (it.width != 0 && it.height != 0) {
                    imgWidth = imgMaxWidth
                    imgHeight = imgMaxWidth * it.height / it.width
                    if (imgHeight > imgMaxHeight) {
                        imgHeight = imgMaxHeight
                        imgWidth = imgMaxHeight * it.width / it.height
                    }
                }
            }

            // Each image gets a fixed label and a 1-based number.
            content.append("\u56fe\u7247")
                .append(i + 1)
                .append(":<br/>")
                .append("<img src=\"").append(url).append("\" alt=\"")
                .append(fileName).append("\" width=\"").append(imgWidth)
                .append("\" height=\"").append(imgHeight).append("\" >")
                .append("<br/><br/>")
        }
    }

    //日志
    var zipPath: String? = null
    if (File(AppPaths.logDir).exists()) {
        // A hashed random UUID gives every call a new archive name, so earlier archives are not
        // overwritten.
        zipFile.element = File(AppPaths.zipDir + File.separator + HashUtils.hash(UUID.randomUUID().toString()) + ".zip")
        // The zip directory is created if needed before zipFiles calls createNewFile on the path.
        zipFile.element?.parentFile?.run {
            if (!exists()) mkdirs()
        }
        val zipName = zipFile.element?.absolutePath
        zipPath = zipName
        zipFiles(
            arrayOf(AppPaths.logDir),
            zipName
        )
    }

    // Exceptions from the log upload or the post are printed and swallowed, so callers see only
    // false.
    try {
        isSuccess = FeedbackApi.postMsgAndFile(
            email,
            content.toString(),
            UploadLogic().uploadLogFile(
                GlobalContext.context,
                zipPath
            ),
            false
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return isSuccess
}

// Zips the given paths into the file at zipPath; a failed archive is deleted.
private fun zipFiles(srcPaths: Array<String>, zipPath: String?) {
    // A null path means there is nothing to write to, so the error is logged and no file is
    // touched.
    if (zipPath == null) {
        Log.e("FileZip", "zipFiles Parameter Illegal")
        return
    }
    var outputStream: FileOutputStream? = null
    try {
        File(zipPath).createNewFile()
        outputStream = FileOutputStream(zipPath)
        MathUtils.writeZip(srcPaths, outputStream)
    } catch (e: Exception) {
        e.printStackTrace()
        Log.e("FileZip", "ZipException zipFiles" + e.message)
        val file = File(zipPath)
        if (file.exists()) {
            file.delete()
        }
    } finally {
        // The stream is closed on both the success and failure paths, and a failure while closing
        // is only printed.
        if (outputStream != null) {
            try {
                outputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}

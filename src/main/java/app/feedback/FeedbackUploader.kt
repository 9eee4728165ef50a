/*
 * Sends user feedback to the support service's "/v2/feedbacks" endpoint. sendFeedback builds the
 * post data and hands any attachment paths to the inherited multipart post. sendFeedbackWithFiles
 * first packs local file paths and content URIs into one zip in the cache directory, then sends
 * that single zip through sendFeedback. Both methods report failure as false instead of throwing.
 */
package app.feedback

import account.binding.ZipUtil
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.annotation.WorkerThread
import app.support.SupportApi
import com.pelnemex.common.safe.MD5
import com.pelnemex.common.storage.StoragePath
import com.pelnemex.support.data.PostData
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import java.util.zip.ZipOutputStream
import network.ResponseParser

class FeedbackUploader(private val context: Context) : ResponseParser() {

    /**
     * Returns whatever httpPostData yields. Any exception, including one from building the post
     * data, is printed and turns into false. filePaths may be null.
     */
    fun sendFeedback(title: String, body: String, filePaths: ArrayList<String>?, img: Boolean): Boolean {
        try {
            val postData = PostData.getFeedbackData(context, title, body, img)
            // Host from getHostUrl, headers from getHeader below; the files go as multipart parts.
            return httpPostData<Boolean>("/v2/feedbacks", postData, "files", filePaths)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Zips and posts on the calling thread, so it blocks on disk and network I/O.
     */
    @WorkerThread
    fun sendFeedbackWithFiles(title: String, body: String, filePaths: ArrayList<String>, fileUris: ArrayList<Uri>?): Boolean {
        val list = ArrayList<String>()
        // With no paths and no URIs the list stays empty, and the feedback is sent without an
        // attachment.
        if (filePaths.isNotEmpty() || (fileUris != null && fileUris.isNotEmpty())) {
            val zipDir = StoragePath.getCacheDirectory(
                context
            ).absolutePath
            // A random UUID hashed per call gives each upload its own archive name, so concurrent
            // calls do not write the same file.
            val zipFileName = MD5.getMD5(UUID.randomUUID().toString()) + ".zip"
            val zipFile = "$zipDir${File.separator}$zipFileName"
            val paths = filePaths.toTypedArray<String>()
            val uris = fileUris?.toTypedArray<Uri>()
            if (TextUtils.isEmpty(zipFile)) {
                Log.e("FileZip", "zipFile is null!")
            } else {
                // Local paths go into the archive first, then URIs; both write to the same open
                // stream.
                if ((paths.isNotEmpty() || (uris != null && uris.isNotEmpty()))) {
                    var out: ZipOutputStream? = null
                    try {
                        val zip = File(zipFile)
                        zip.createNewFile()
                        out = ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFile)))
                        ZipUtil.zipPaths(paths, out)
                        ZipUtil.zipUris(context, uris, out)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e("FileZip", "ZipException zipFiles" + e.message)
                        // A failed zip is removed so no partial archive stays in the cache, and
                        // the feedback is not sent at all.
                        val partialZip = File(zipFile)
                        if (partialZip.exists()) {
                            partialZip.delete()
                        }
                        return false
                    } finally {
                        try {
                            out?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    Log.e("FileZip", "zipFiles filePaths or fileUris is null.")
                }
            }
            list.add(zipFile)
        }
        // Attachments always go as the zip, with the img flag passed as false.
        return sendFeedback(title, body, list, false)
    }

    override fun getHostUrl(): String {
        return SupportApi.getSupportBaseUrl()
    }

    /**
     * Every request from this class carries only this JSON content type header.
     */
    override fun getHeader(): MutableMap<String, String> {
        val headerMap = HashMap<String, String>()
        headerMap["Content-Type"] = "application/json; charset=UTF-8"
        return headerMap
    }
}

/*
 * Sends a user's feedback text, with an optional zip attachment, through
 * FeedbackHelper.postMsgAndFile. upload checks connectivity, calls onStart, and then runs the work
 * in launchTaskWithComplete. That work appends the signed-in user's profile fields to the text. It
 * then creates a uniquely named zip and hands its stream to p_2 together with the Logs directory
 * path and the image URIs. The onFinish handler turns the outcome into exactly one call to
 * onComplete or onError.
 */
package com.melvovan.drararix.module.main.ui.feedback.vm

import android.content.Context
import android.text.TextUtils
import android.util.Log
import appcontext.AppContext
import base.BaseViewModel
import com.melvovan.drararix.data.ImageBean
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.base.biz.user.UserManager
import com.melvovan.drararix.lib.base.common.exception.AppException
import com.melvovan.drararix.lib.base.ext.launchTaskWithComplete
import feedback.FeedbackHelper
import global.Globals
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import java.util.zip.ZipOutputStream
import kotlin.reflect.p_2
import network.NetworkUtils
import storage.StorageDirs
import imageutil.ToastUtils

class FeedbackViewModel : BaseViewModel() {
    fun upload(
        context: Context,
        imageList: List<ImageBean>,
        email: String,
        feedbackContent: String,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (Exception) -> Unit
    ) {
        // When offline, it returns before onStart, so none of the callbacks fire and the caller
        // only sees the toast.
        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.show(context, context.getString(R.string.key_current_no_net))
            return
        }

        onStart.invoke()
        launchTaskWithComplete(block = {
            val fileUris = imageList.map { it.imageUri }

            val filePaths = ArrayList<String>()
            val appContext = AppContext.instance.context
            val logPath =
                appContext.getExternalFilesDir(null)?.absolutePath ?: appContext.filesDir.absolutePath
            File("${logPath}${File.separator}Logs").also {
                // The directory path is added only when it exists; with no Logs directory and no
                // images, no zip is built and zipPaths stays empty.
                if (it.exists()) {
                    filePaths.add(it.absolutePath)
                }
            }

            val userInfo = UserManager.instance.userInfo
            val content = userInfo?.let {
                // The profile follows a blank line, e.g. "App crashes" becomes "App
                // crashes\n\nNickname = …\nTelephone = …"; without a signed-in user the text is
                // sent unchanged.
                StringBuilder(feedbackContent)
                    .append("\n\nNickname = ").append(it.nickname)
                    .append("\nTelephone = ").append(it.telephone)
                    .append("\nEmail = ").append(it.email)
                    .append("\nUID = ").append(it.uid)
                    .toString()
            } ?: feedbackContent

            val filePathArray = filePaths.toTypedArray()
            val fileUriArray = fileUris.toTypedArray()
            // Logs and images are packed into a single zip that is sent with the message
            val zipPaths = ArrayList<String>()
            if (filePathArray.isNotEmpty() || fileUriArray.isNotEmpty()) {
                val zipDir = StorageDirs.getDir(Globals.application).absolutePath
                // Hashing a fresh random UUID gives each upload its own file name in the storage
                // directory.
                val zipName = FeedbackHelper.hashString(UUID.randomUUID().toString()) + ".zip"
                val zipPath = "${zipDir}${File.separator}${zipName}"
                if (TextUtils.isEmpty(zipPath)) {
                    Log.e("FileZip", "zipFile is null!")
                } else if (filePathArray.isEmpty() && fileUriArray.isEmpty()) {
                    Log.e("FileZip", "zipFiles filePaths or fileUris is null.")
                } else {
                    var zipStream: ZipOutputStream? = null
                    try {
                        // If the file already exists, createNewFile just returns false, and
                        // FileOutputStream then truncates it.
                        File(zipPath).createNewFile()
                        zipStream = ZipOutputStream(BufferedOutputStream(FileOutputStream(zipPath)))
                        // Both calls write to the same stream, so an exception from either one
                        // lands in the catch below.
                        p_2.D(filePathArray, zipStream)
                        p_2.C(context, fileUriArray, zipStream)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e("FileZip", "ZipException zipFiles" + e.message)
                        // The partial zip is removed so that the later existence check leaves it
                        // out and the message goes without an attachment.
                        val zipFile = File(zipPath)
                        if (zipFile.exists()) {
                            zipFile.delete()
                        }
                    } finally {
                        try {
                            // This runs on success and on failure; ZipOutputStream.close also
                            // finishes the archive, and errors from it are only printed.
                            zipStream?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
                // The zip is attached only if it still exists, which means no exception deleted
                // it.
                if (File(zipPath).exists()) {
                    zipPaths.add(zipPath)
                }
            }

            return@launchTaskWithComplete FeedbackHelper.postMsgAndFile(
                email,
                content,
                zipPaths,
                false
            )
        }, onFinish = {
            if (it.isSuccess) {
                // A result other than true, including null, is reported as an AppException.
                if (it.data == true) {
                    onComplete.invoke()
                } else {
                    onError.invoke(AppException(msg = "postMsgAndFile error !"))
                }
            } else {
                // Exceptions thrown inside the task block are passed to onError here unchanged.
                onError.invoke(it.exception)
            }
        })
    }
}

/*
 * Imports an image from a content URI as a watermark material. It decodes the image, runs the SDK
 * image check for VIP users, and writes a copy into a WatermarkMaterial folder under the external
 * files directory, or the internal files directory when that is unavailable. It then records the
 * file path and FileProvider URI in the database and emits the decoded bitmap with the stored
 * record. A failed decode or insert throws through error, so nothing is emitted then.
 */
package app.cutout3

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import app.cutout4.WatermarkMaterial
import app.cutout4.WatermarkMaterialData
import kotlinx.coroutines.flow.FlowCollector
import com.melvovan.drararix.module.cutout.db.AppDatabase
import app.common.util.MediaFiles
import app.vip.VipManager
import cutout.CutoutSdk
import bitmapcache.BitmapDecoder
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

class WatermarkMaterialSaver(
    private val context: Context,
    private val uri: Uri,
) {
    suspend fun save(collector: FlowCollector<Pair<Bitmap, WatermarkMaterialData>>) {
        // 解码图片
        val bitmap = BitmapDecoder.decodeBitmap(context, uri, 256)
            ?: error(message = "Decode bitmap error.")

        // Non-VIP users skip this check entirely; any exception it throws stops the save before a
        // file is written.
        if (VipManager.isVip()) {
            CutoutSdk.getInstance().verifyImage(context = context, bitmap = bitmap)
        }

        // 将水印素材复制到 App 内部存储目录下
        val isPngResource = MediaFiles.isPngUri(context, uri)
        // The same PNG check picks both the extension and the compression format below, so the
        // file name matches its content.
        val extension = if (isPngResource) ".png" else ".jpg"
        // A random UUID name keeps repeated imports of the same image from overwriting each other.
        val fileName = UUID.randomUUID().toString() + extension
        // 获取此 App 内部存储根目录
        val appStoragePath = context.getExternalFilesDir(null)
            ?.absolutePath ?: context.filesDir.absolutePath
        // 设置水印素材文件的存储路径
        val filePath = appStoragePath + File.separator + "WatermarkMaterial"
        // 创建文件
        val materialFile = File(filePath, fileName)
        // 创建父目录
        if (materialFile.parentFile?.exists() == false) {
            materialFile.parentFile?.mkdirs()
        }
        val outputStream = FileOutputStream(materialFile)
        if (isPngResource) {
            // Quality 100 is the maximum for JPEG; PNG is lossless and ignores the value.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        } else {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        }
        outputStream.close()

        // 将水印素材数据存放到数据库中
        val fileUri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            materialFile
        )
        val materialData = WatermarkMaterial(
            id = 0,
            filePath = materialFile.absolutePath,
            uriString = fileUri.toString(),
            timeStamp = System.currentTimeMillis()
        )
        val insertResult = AppDatabase.getInstance().watermarkDao().insert(materialData)
        // A row id of zero or less counts as a failed insert; a positive id becomes the returned
        // record's id through toInt.
        if (insertResult <= 0L) error(message = "Insert watermark material error.")

        // 返回水印素材背景图数据
        val resultData = WatermarkMaterialData(
            id = insertResult.toInt(),
            mode = 0,
            imageUri = Uri.parse(materialData.uriString),
            imagePath = materialData.filePath,
        )
        // Emits exactly once, pairing the decoded bitmap with the URI parsed back from the stored
        // string.
        collector.emit(value = Pair(bitmap, resultData))
    }
}

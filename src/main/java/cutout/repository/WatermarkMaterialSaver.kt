/*
 * Imports an image from a URI as a watermark material. The image is decoded at reduced size,
 * written as PNG or JPEG into a WatermarkMaterial folder, and recorded in the database. It is then
 * emitted with the material built from that record. A failed decode or insert throws, so nothing
 * is emitted.
 */
package cutout.repository

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import app.cutout.model.MaterialRecord
import app.cutout.model.WatermarkMaterial
import app.file.getFileExtension
import app.user.UserManager
import com.melvovan.drararix.module.cutout.db.AppDatabase
import cutout.CutoutSdk
import imageutil.BitmapUtils
import kotlinx.coroutines.flow.FlowCollector
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

class WatermarkMaterialSaver(
    private val context: Context,
    private val uri: Uri
) {

    suspend fun save(collector: FlowCollector<Pair<Bitmap, WatermarkMaterial>>) {
        val sampledBitmap = BitmapUtils.decodeSampled(context, uri, 256, 0) ?: throw IllegalStateException("Decode bitmap error.")

        if (UserManager.config.watermarkEnabled) {
            CutoutSdk.holder.verifyImage(context, sampledBitmap)
        }

        // Save image
        val isPng = getFileExtension(context, uri).equals(".png", ignoreCase = true)
        // Only a ".png" extension, in any case, keeps PNG. Every other or unknown extension is
        // stored as JPEG.
        val extension = if (isPng) ".png" else ".jpg"
        // A random UUID name means that importing the same URI twice creates two separate files.
        val filename = UUID.randomUUID().toString() + extension
        // Falls back to internal storage when the external files directory is null.
        val path = (context.getExternalFilesDir(null)?.absolutePath ?: context.filesDir.absolutePath) +
                File.separator + "WatermarkMaterial"
        val file = File(path, filename)
        if (file.parentFile?.exists() == false) {
            file.parentFile?.mkdirs()
        }
        val output = FileOutputStream(file)
        sampledBitmap.compress(
            if (isPng) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 100, output
        )
        output.close()

        // Save record to db
        val fileUri = FileProvider.getUriForFile(
            context, context.packageName + ".fileprovider", file
        )

        val record = MaterialRecord(
            0,
            file.absolutePath,
            fileUri.toString(),
            System.currentTimeMillis()
        )
        val recordId = AppDatabase.getInstance().watermarkMaterialDao().insertMaterial(record)
        // A returned id of zero or below is treated as a failed insert.
        if (recordId <= 0) {
            throw IllegalStateException("Insert watermark material error.")
        }

        // Return bitmap & usable bean
        val original = WatermarkMaterial(
            recordId,
            0,
            Uri.parse(record.uri),
            record.path
        )
        collector.emit(Pair(sampledBitmap, original))
    }
}

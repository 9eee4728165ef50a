/*
 * Reads every stored watermark row and maps each to WatermarkMaterialData, with mode fixed at 1
 * and the stored URI string parsed back into a Uri.
 */
package app.cutout3

import android.net.Uri
import app.cutout4.WatermarkMaterialData
import com.melvovan.drararix.module.cutout.db.AppDatabase
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads all stored watermark materials and emits them as display items.
 */
suspend fun watermarkMaterials(collector: FlowCollector<List<WatermarkMaterialData>>) {
    val dbDao = AppDatabase.getInstance().watermarkDao()
    val list = dbDao.getAll().map {
        WatermarkMaterialData(
            id = it.id,
            mode = 1,
            imageUri = Uri.parse(it.uriString),
            imagePath = it.filePath
        )
    }
    // The list is emitted once, and an empty table emits an empty list.
    collector.emit(list)
}

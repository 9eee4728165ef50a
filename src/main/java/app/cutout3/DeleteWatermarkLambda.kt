/*
 * Deletes the watermark row with the given id, then emits true to the collector.
 */
package app.cutout3

import com.melvovan.drararix.module.cutout.db.AppDatabase
import kotlinx.coroutines.flow.FlowCollector

suspend fun deleteWatermark(id: Int, collector: FlowCollector<Boolean>) {
    val dbDao = AppDatabase.getInstance().watermarkDao()
    dbDao.deleteById(id)
    collector.emit(true)
}

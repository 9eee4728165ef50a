package app.cutout3

import com.melvovan.drararix.module.cutout.db.AppDatabase
import kotlinx.coroutines.flow.FlowCollector

suspend fun deleteWatermark(suspendCoroutine: Int, continuation: FlowCollector<Boolean>) {
    val dbDao = AppDatabase.getInstance().templateDbDao()
    dbDao.deleteById(suspendCoroutine)
    // Emits true once deleteById returns, whether or not a row matched.
    continuation.emit(true)
}

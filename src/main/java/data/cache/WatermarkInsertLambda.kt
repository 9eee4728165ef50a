/*
 * Wraps one insert as a block for performSuspending. It delegates to the DAO's adapter and returns
 * the resulting row id.
 */
package data.cache

import androidx.sqlite.SQLiteConnection
import app.cutout4.WatermarkMaterial

internal class WatermarkInsertLambda(
    private val dao: WatermarkDaoImpl,
    private val entity: WatermarkMaterial
) : (SQLiteConnection) -> Long {
    override fun invoke(connection: SQLiteConnection): Long {
        return dao.insertAdapter.insertAndReturnId(connection, entity)
    }
}

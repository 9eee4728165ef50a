/*
 * Turns the insert of one cache entity into a block for performSuspending and returns the inserted
 * row id from the DAO's adapter.
 */
package data.cache

import androidx.sqlite.SQLiteConnection
import app.cutout4.TemplateCacheEntity

// 辅助类：执行插入的 lambda
internal class TemplateDbInsertLambda(
    private val dao: TemplateDbDaoImpl,
    private val entity: TemplateCacheEntity
) : (SQLiteConnection) -> Long {
    override fun invoke(connection: SQLiteConnection): Long {
        return dao.insertAdapter.insertAndReturnId(connection, entity)
    }
}

/*
 * Deletes the watermark_material row with the given id. An id that matches no row changes nothing.
 */
package data.cache

import androidx.sqlite.SQLiteConnection

// DeleteById lambda
class WatermarkDeleteLambda(private val id: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val sql = "DELETE FROM watermark_material WHERE id = ?"
        val statement = connection.prepare(sql)
        // close runs in finally, so the statement is released even when binding or stepping
        // throws.
        try {
            statement.bindLong(1, id.toLong())
            statement.step()
        } finally {
            statement.close()
        }
    }
}

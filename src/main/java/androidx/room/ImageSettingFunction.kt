/*
 * Single-argument function: type 0 forwards to RoomDatabase.a with a SQLite connection, and any
 * other type stores p1, which must be a non-null AiRetouchItem, as the retouch activity's source.
 */
package androidx.room

import androidx.sqlite.SQLiteConnection
import com.melvovan.drararix.module.cutout.ui.retouch.ImageRetouchActivity
import app.cutout4.AiRetouchItem

class ImageSettingFunction(
    val target: Any,
    val type: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> RoomDatabase.a(target as () -> Any, p1 as SQLiteConnection)
            else -> {
                val activity = target as ImageRetouchActivity
                activity.source = p1 as AiRetouchItem
                Unit
            }
        }
    }
}

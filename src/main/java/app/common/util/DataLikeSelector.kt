/*
 * Returns the same `_data LIKE ?` clause for every path and ignores the path itself.
 */
package app.common.util

import android.provider.MediaStore.MediaColumns

/**
 * 为每个路径生成 "_data LIKE ?" 查询条件
 */
class DataLikeSelector : (String) -> String {
    override fun invoke(path: String): String {
        return "${MediaColumns.DATA} LIKE ?"
    }

}

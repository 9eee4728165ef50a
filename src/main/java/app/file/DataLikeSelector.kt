/*
 * Returns the same MediaStore DATA LIKE placeholder clause for any argument and ignores the
 * argument.
 */
package app.file

import android.provider.MediaStore

class DataLikeSelector : (String) -> String {
    override fun invoke(id: String): String {
        return "${MediaStore.Images.Media.DATA} LIKE ?"
    }
}

/*
 * Sealed load states: idle, empty, a reported size, a success with a possibly null bitmap, or a
 * failure with its exception.
 */
package app.cutout.model

import android.graphics.Bitmap
import com.melvovan.drararix.module.cutout.data.CutSize

sealed class LoadResult {

    class Idle : LoadResult()

    class Empty : LoadResult()

    data class LoadSize(val calneMex: CutSize) : LoadResult()

    /**
     * 加载成功的结果封装
     */
    data class LoadSuccess(val bitmap: Bitmap?) : LoadResult()

    /**
     * 加载失败的原因封装
     */
    data class LoadError(val ex: Exception) : LoadResult()
}

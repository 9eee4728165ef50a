/*
 * Receives the finished CutoutLayer once a cutout process completes.
 */
package app.cutout.support

import com.melvovan.drararix.module.cutout.data.CutoutLayer

interface CutoutProcessListener {

    fun onProcessDone(cutoutLayer: CutoutLayer)
}

package app.cutout.state

import android.util.Size

/**
 * States of a batch cutout: a picture's progress, its result (the layer made from it, the key of
 * its batch item and its size), its failure, and the end of the whole batch.
 */
sealed class LorroVexState<out T> {

    class LorroVexProgress<out T> : LorroVexState<T>()

    class LorroVexSuccess<out T>(val layer: T?, val image: String, val size: Size?) : LorroVexState<T>()

    class LorroVexFailure<out T>(val index: Int, val path: String, val throwable: Throwable) : LorroVexState<T>()

    class LorroVexFinished<out T> : LorroVexState<T>()
}

/*
 * Wraps a function so it can serve as a BottomSheetLayout.OnProgressListener, passing each
 * progress value straight through to it.
 */
package com.melvovan.drararix.lib.base.view

internal class LambdaProgressListener(private val listener: (Float) -> Unit) :
    BottomSheetLayout.OnProgressListener {
    override fun onProgress(progress: Float) {
        listener(progress)
    }
}

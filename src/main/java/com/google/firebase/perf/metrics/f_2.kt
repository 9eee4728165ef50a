/*
 * Runs one of two deferred actions: kind 0 sends a prepared trace builder through AppStartTrace,
 * and other kinds report one batch enhance result to the activity's adapter.
 */
package com.google.firebase.perf.metrics

import batchresult.BatchCutoutResult
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.enhance.BatchEnhanceActivity
import imageutil.ToastUtils
import perfdata.ProcessState
import perfdata.TraceData
import app.cutout2.FileValidationException

class f_2(
    val kind: Int,
    val target: Any,
    val argument: Any
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                (target as AppStartTrace).b.c(
                    (argument as TraceData.Builder).j() as TraceData,
                    ProcessState.FOREGROUND_BACKGROUND
                )
            }
            else -> {
                val item = target as BatchCutoutResult
                val activity = argument as BatchEnhanceActivity
                // target must be a ResultItem; any other BatchCutoutResult throws
                // ClassCastException here.
                val resultItem = item as BatchCutoutResult.ResultItem
                val error = resultItem.error
                // A null or other error gives false, so the item is still passed to markInvalid
                // but no toast is shown.
                val invalidFile = error is FileValidationException
                activity.getAdapter().markInvalid(resultItem.index, invalidFile)
                if (invalidFile) {
                    // Only a FileValidationException triggers the invalid-image toast.
                    ToastUtils.showToastWithBackground(
                        activity.applicationContext,
                        activity.getString(R.string.key_image_invalid)
                    )
                }
            }
        }
    }
}

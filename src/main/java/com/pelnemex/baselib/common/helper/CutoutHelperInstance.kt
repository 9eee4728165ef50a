/*
 * Function object that builds a fresh CutoutHelper each time it is invoked.
 */
package com.pelnemex.baselib.common.helper

import androidx.annotation.Keep

@Keep
object CutoutHelperInstance : () -> CutoutHelper {
    override fun invoke(): CutoutHelper = CutoutHelper()
}

/*
 * An ARouter provider contract for reading the free-trial point and requesting a free trial.
 */
package com.melvovan.drararix.module.cutout.export.router.provider

import app.trial.FreeTrialPoint
import com.alibaba.android.arouter.facade.template.IProvider

interface CutoutService : IProvider {
    fun getFreeTrial(): FreeTrialPoint

    suspend fun requestFreeTrial(map: Map<String, Any>): Any?
}

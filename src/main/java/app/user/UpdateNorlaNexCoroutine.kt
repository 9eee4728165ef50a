/*
 * Sends the norlaNexEnabled setting as a free-trial request through the routed CutoutService, and
 * logs either the result or the failure message instead of throwing.
 */
package app.user

import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.module.cutout.export.router.provider.CutoutService
import router.Router

class UpdateNorlaNexCoroutine(val norlaNexEnabled: Boolean) {

    suspend fun invoke() {
        runCatching {
            // The switch value is inverted: enabled gives 1 xor 1 = 0, and disabled gives 0 xor 1
            // = 1.
            Router.getInstance().navigation(CutoutService::class.java).requestFreeTrial(
                mapOf("product_id" to "479", "switch" to ((if (norlaNexEnabled) 1 else 0) xor 1), "operation_type" to 1),
            )
        }.onSuccess {
            Logger.d("UserManager", "uploadNorlaNexRecords success: $it")
        }.onFailure {
            Logger.e("UserManager", "uploadNorlaNexRecords error: ${it.message}")
        }
    }
}

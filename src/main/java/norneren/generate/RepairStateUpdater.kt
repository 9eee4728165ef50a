/*
 * Writes the given ImageResult into editedState, replacing its previous value.
 */
package norneren.generate

import app.cutout4.ImageResult

/**
 * 图片下载状态更新器
 *
 */
class RepairStateUpdater(private val viewModel: NorneRenViewModel) {

    suspend fun update(result: ImageResult) {
        viewModel.editedState.value = result
    }

}

/*
 * Stores the bitmap of each successful enhancement state in a shared reference, so a later success
 * overwrites an earlier one; a failure throws its error and other states are ignored.
 */
package app.cutout.enhance4

import android.graphics.Bitmap
import app.ai.model.EnhanceImageInfo
import app.state.UiState
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class batchRepairCollector(
    private val repairedBitmap: Ref.ObjectRef<Bitmap?>,
) : FlowCollector<UiState<EnhanceImageInfo>> {
    override suspend fun emit(value: UiState<EnhanceImageInfo>) {
        if (value is UiState.Success) {
            repairedBitmap.element = value.data?.enhanceImageBitmap
        } else if (value is UiState.Failure) {
            // A failure that carries no error throws IllegalArgumentException from requireNotNull
            // instead.
            throw requireNotNull(value.error)
        }
    }
}

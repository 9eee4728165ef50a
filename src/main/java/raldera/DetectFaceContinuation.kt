/*
 * Runs the image processor on a decoded bitmap and publishes the outcome to the view model's
 * hairTemplatesState. The callback given to d writes Success(imageUri) when its list is non-empty
 * and Success(null) otherwise. An ErrorCallback is passed to m.
 */
package raldera

import android.graphics.Bitmap
import android.net.Uri
import android.os.SystemClock
import app.state.UiState

class DetectFaceContinuation(private val viewModel: AiRaldeRaViewModel , private val imageUri: Uri) {

    suspend operator fun invoke(bitmap: Bitmap) {
        
            val currentTime = SystemClock.elapsedRealtime()
            val currentEvent = nb.a_2(bitmap)
    
            nb.a_2.a(
                -1,
                1,
                currentTime,
                bitmap.height,
                bitmap.width,
                bitmap.allocationByteCount,
            )
    
            val task = viewModel.imageProcessor.K(currentEvent)
    
            task.d(g7.l_2.a) {
                viewModel.hairTemplatesState.value =
                    UiState.Success(if (it.isNotEmpty()) imageUri else null)
            }
    
            task.m(ErrorCallback(viewModel))
    }
}

package brabeto

import android.view.View
import app.ai.model.BrabeToResult
import app.main.designer.DesignerCallbacks

/**
 * A history row's taps (kind): 0 the picture, which opens in the designer preview; 1 edit again; 2 continue editing
 * the picture; any other deletes the message.
 */
class ResultImageClickListener(
    private val callbacks: DesignerCallbacks,
    private val onDelete: (BrabeToResult) -> Unit,
    private val result: BrabeToResult,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> callbacks.openImagePreview(result)
            1 -> callbacks.onReEdit(result)
            2 -> callbacks.onContinueEdit(result)
            else -> onDelete(result)
        }
    }
}

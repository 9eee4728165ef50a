package brabeto

import android.view.View
import app.ai.model.BrabeToResult

/** A history row: opens its picture in the designer preview, with the AI label and the model that made it. */
class ResultImageClickListener(
    private val openPreview: OpenImagePreviewAction,
    private val result: BrabeToResult
) : View.OnClickListener {
    override fun onClick(v: View?) {
        openPreview.invoke(result.images?.firstOrNull()?.url, true, result.modelType)
    }
}

package app.main.designer

import app.ai.model.BrabeToResult

/** What a row of the AI tools tab's history hands back to the tab. */
class DesignerCallbacks(
    val onContinueEdit: (BrabeToResult) -> Unit,
    val onReEdit: (BrabeToResult) -> Unit,
    val onError: (Throwable) -> Unit,
    val openImagePreview: (BrabeToResult) -> Unit,
    val requestAccountRefresh: () -> Unit,
)

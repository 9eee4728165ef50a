package result

/**
 * State of a batch of pictures: a picture's preview (progress 0 while it runs, 1 when shown, -1 when it failed), its
 * result, and the processing tips shown and hidden around the batch.
 */
sealed class MultiImageResult {
    object Idle : MultiImageResult()
    class ItemPreview(val data: Any?, val index: Int, val progress: Int) : MultiImageResult()
    object ShowTips : MultiImageResult()
    class ItemResult(val data: Any?) : MultiImageResult()
    object HideTips : MultiImageResult()
}

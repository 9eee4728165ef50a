/*
 * Calls the view model's logError with no activity, no error and zero.
 */
package app.cutout.enhance4

suspend fun LogErrorContinuation(viewModel: PhotoEnhanceViewModel) {
    viewModel.logError(null, null, 0)
}

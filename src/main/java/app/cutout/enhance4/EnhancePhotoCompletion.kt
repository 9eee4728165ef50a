/*
 * Runs the completion action, then sets the view model's taskId to the current time in
 * milliseconds.
 */
package app.cutout.enhance4

import app.cutout.callbacks.ActivityAction

suspend fun EnhancePhotoCompletion(viewModel: PhotoEnhanceViewModel, onCompleted: ActivityAction) {
    onCompleted.invoke()
    viewModel.taskId = System.currentTimeMillis()
}

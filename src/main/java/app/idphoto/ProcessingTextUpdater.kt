/*
 * Handles a processing error by storing the given text on the editor's processing helper and
 * swapping its loading view for the failed view. Nothing happens while the helper is null.
 */
package app.idphoto

import com.melvovan.drararix.module.cutout.ui.id.EditIDPhotoActivity
import app.providers.setVisibleOnMainThread

/** Processing-error text updater; shows the failed layout. */
class ProcessingTextUpdater(private val activity: EditIDPhotoActivity) : (Exception, String?) -> Unit {
  override fun invoke(e: Exception, text: String?) {
    val helper = activity.processingHelper
    if (helper != null) {
      helper.errorText = text
      val binding = helper.binding
      binding.loadingLayout.setVisibleOnMainThread(false)
      binding.failedLayout.setVisibleOnMainThread(true)
    }
  }
}

/*
 * Waits for the image view's first global layout, because the dots can only be placed once the
 * view has its size, and then starts the loading animation if the view is loading.
 */
package app.account.view

import android.view.ViewTreeObserver
import com.melvovan.drararix.lib.base.view.BrabeToShowImageView

class DesignerImageLayoutListener(
    val designerImageView: BrabeToShowImageView
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        designerImageView.apply {
            if (isLoading) {
                layoutDots()
                startLoadingAnimation()
            }
            // Removing itself makes it run once, so later layout passes do not restart the
            // animation.
            viewTreeObserver.removeOnGlobalLayoutListener(
                this@DesignerImageLayoutListener
            )
        }
    }
}

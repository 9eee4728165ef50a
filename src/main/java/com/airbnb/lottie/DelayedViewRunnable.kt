/*
 * Performs one of four posted actions, chosen by kind, with target cast to the type that kind
 * needs. Kind 0 notifies a LottieTask's listeners. Kind 1 resets the cutout preview's transform
 * and sets its view model state, unless the activity is destroyed. Kind 2 sizes the guide video's
 * card, video and cover from the video's measured height. Any other kind initializes the logo
 * slogan of AccountPhoneHomeActivity.
 */
package com.airbnb.lottie

import com.dratalor.accountui.ui.activity.AccountPhoneHomeActivity
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityPreviewBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity
import com.melvovan.drararix.module.main.databinding.FragmentSolnoNorBinding
import guide.GuideVideoFragment
import screenshot.BindingFragment

// kind selects which posted action this runnable performs on target.
class DelayedViewRunnable(
    val target: Any,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                (target as LottieTask<*>).notifyListeners()
            }
            1 -> {
                val activity = target as CutoutPreviewActivity
                if (!activity.isDestroyed) {
                    (activity.getBinding() as CutoutActivityPreviewBinding).transformView.resetTransform()
                    activity.getViewModel().updateState(5)
                }
            }
            2 -> {
                val fragment: BindingFragment<*> = target as GuideVideoFragment
                // The binding can be released before this delayed runnable runs, so sizing happens
                // only while it is available.
                if (fragment.isBindingAvailable()) {
                    // The measured height is valid here because the runnable runs after layout,
                    // and every width below derives from it.
                    val measuredHeight = (fragment.binding!! as FragmentSolnoNorBinding).videoView.measuredHeight
                    // Keep the 1080:1774 aspect ratio of the guide video.
                    val width = measuredHeight * 1080 / 1774
                    val cardParams = (fragment.binding!! as FragmentSolnoNorBinding).cardView.layoutParams
                    // For example, a height of 1774 gives a width of 1080, and 1000 gives 608
                    // because integer division truncates. All three views get the same size, so
                    // the cover exactly overlays the video inside the card.
                    cardParams.width = width
                    cardParams.height = measuredHeight
                    (fragment.binding!! as FragmentSolnoNorBinding).cardView.layoutParams = cardParams
                    val videoParams = (fragment.binding!! as FragmentSolnoNorBinding).videoView.layoutParams
                    videoParams.width = width
                    videoParams.height = measuredHeight
                    (fragment.binding!! as FragmentSolnoNorBinding).videoView.layoutParams = videoParams
                    val coverParams = (fragment.binding!! as FragmentSolnoNorBinding).coverImage.layoutParams
                    coverParams.width = width
                    coverParams.height = measuredHeight
                    (fragment.binding!! as FragmentSolnoNorBinding).coverImage.layoutParams = coverParams
                }
            }
            else -> {
                AccountPhoneHomeActivity.initLogoSlogan(target as AccountPhoneHomeActivity)
            }
        }
    }
}

/*
 * Adds to binding dialogs a public way to set up a BlurView, passing the inflate function to
 * BaseBindingDialog unchanged.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.base.BaseBindingDialog
import eightbitlab.com.blurview.BlurView

abstract class BaseBlurDialog<V : ViewBinding>(block: (LayoutInflater, ViewGroup?, Boolean) -> V) : BaseBindingDialog<V>(block) {

    fun initBlurView(blurView: BlurView) = setupBlurView(blurView)
}

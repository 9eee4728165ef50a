/*
 * A DialogFragment base that holds its ViewBinding only from onCreateView until onDestroyView.
 * onCreateView runs initWindow before inflating through getBindingBlock; onViewCreated then calls
 * setupViews before initView, so subclasses set up views in those hooks.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur

abstract class BaseBindingDialog<V : ViewBinding>(
    private val block: (LayoutInflater, ViewGroup?, Boolean) -> V,
) : DialogFragment() {

    private var _binding: V? = null
    /**
     * Reading it before onCreateView or after onDestroyView throws; isViewAvailable checks first.
     */
    val binding: V get() = _binding!!

    open fun setupViews(savedInstanceState: Bundle?) {}

    open fun initView(savedInstanceState: Bundle?) {}

    open fun getBindingBlock(): (LayoutInflater, ViewGroup?, Boolean) -> V = block

    open fun initWindow() {}

    fun isViewAvailable(): Boolean = _binding != null && isAdded && !isRemoving

    fun setupBlurView(blurView: BlurView) {
        // Without an activity window no blur is set up; the blur samples the content view at
        // radius 12.
        val content = activity?.window?.decorView?.findViewById<ViewGroup>(android.R.id.content) ?: return
        blurView.setupWith(content).setFrameClearDrawable(content.background)
            .setBlurAlgorithm(RenderScriptBlur(requireContext())).setBlurRadius(12f)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        initWindow()
        return getBindingBlock()(inflater, container, false).also { _binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(savedInstanceState)
        initView(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

/*
 * Base class for fragments that inflates a data binding, records system-bar and cutout insets
 * through FragmentInsetsListener, and calls initView once the view exists. onResume fires
 * onFirstResume once per fragment instance, and collectFlow runs suspend blocks tied to the view's
 * lifecycle.
 */
package app.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

abstract class BaseFragment<V : ViewDataBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> V
) : Fragment() {

    var binding: V? = null
    /**
     * Not reset in onDestroyView, so onFirstResume does not run again when the view is recreated.
     */
    var hasResumed = false
    var viewDestroyed = false

    // 使用Kotlin的懒加载特性
    val logTag: String by lazy {
        javaClass.simpleName
    }

    /**
     * Filled in by FragmentInsetsListener. They stay 0 until an inset dispatch reaches the view.
     */
    var insetLeft = 0
    var insetTop = 0
    var insetRight = 0
    var insetBottom = 0


    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = getBindingInflater()(inflater, container, false)
        this.binding = binding
        viewDestroyed = false
        return binding.root
    }

    /**
     * Final, so the insets listener is always attached before initView runs.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view, FragmentInsetsListener(this, view))
        initView(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        viewDestroyed = true
    }

    override fun onResume() {
        super.onResume()
        // 仅在第一次 onResume 时回调
        if (!hasResumed) {
            onFirstResume()
            hasResumed = true
        }
    }

    // 子类可以覆写的钩子方法
    abstract fun initView(savedInstanceState: Bundle?)

    open fun onFirstResume() {}
    open fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> V =
        bindingInflater

    fun isBindingActive(): Boolean {
        return binding != null && !viewDestroyed && isAdded && !isRemoving
    }

    /**
     * Launched in the view lifecycle scope, so the block is cancelled at onDestroyView. Call it
     * only while a view exists, because viewLifecycleOwner throws otherwise.
     */
    fun collectFlow(block: suspend () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            block()
        }
    }
}

/*
 * Base fragment that inflates a data-binding view through the constructor's inflater and holds it
 * in _binding only between onCreateView and onDestroyView. onViewCreated installs a window-insets
 * listener and then hands off to initView, which subclasses must implement. onFirstResume runs on
 * the first onResume only.
 */
package app.base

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
    open val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> V,
) : Fragment() {

    var _binding: V? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so check isBindingActive first
     * when timing is uncertain.
     */
    val binding: V
        get() = _binding!!

    var firstResumed = false

    var viewDestroyed = false

    var layoutFlags = 0

    var requestCode = 0

    var themeRes = 0

    var insetBottom = 0

    val isBindingActive: Boolean
        get() = (_binding != null && !viewDestroyed && (isAdded && !isRemoving))

    val logTag: String by lazy {
        javaClass.simpleName
    }

    abstract fun initView(savedInstanceState: Bundle?)

    fun launchCollect(block: suspend () -> Unit) {
        // Runs on the view lifecycle scope, so the block is cancelled when the view is destroyed,
        // and it may only be called while a view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            block()
        }
    }

    open fun onFirstResume() {}

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        return bindingInflater.invoke(inflater, container, false).apply {
            _binding = this
            viewDestroyed = false
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        viewDestroyed = true
    }

    override fun onResume() {
        super.onResume()
        // firstResumed is never reset here, so onFirstResume runs once per fragment instance, even
        // when the view is recreated.
        if (!firstResumed) {
            onFirstResume()
            firstResumed = true
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view, PassThroughInsetsListener(this, view))

        initView(savedInstanceState)
    }
}

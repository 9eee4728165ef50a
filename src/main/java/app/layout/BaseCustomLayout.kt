/*
 * Base for a view layer that is inflated into a given ViewGroup and tied to a Lifecycle.
 * Construction registers a lifecycle observer and inflates the binding, which attaches its root to
 * the parent. The observer forwards resume and pause to overridable hooks and cancels a
 * main-thread coroutine scope on destroy. Removal, either immediate or after a 300 ms fade-out
 * through RemoveAnimatorListener, detaches the root and then calls onRemoved. onRemoved runs the
 * caller's callback, unregisters the observer and cancels the scope.
 */
package app.layout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import view.helper.NoOpClickListener

abstract class BaseCustomLayout<out V : ViewDataBinding> constructor(
    private val lifecycle: Lifecycle,
    val viewGroup: ViewGroup,
    val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> V,
    private val layoutRemovedCallback: () -> Unit
) {

    /**
     * Created on first use, so cancelling in onRemoved or onDestroy creates the scope first if it
     * was never used.
     */
    private val scope = lazy { MainScope() }

    /**
     * attachToParent is true, so the first access adds the root to viewGroup; init makes that
     * first access.
     */
    private val binding = lazy { bindingInflater(LayoutInflater.from(viewGroup.context), viewGroup, true) }

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            getScope().cancel("BaseCustomLayout removed.")
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            onResumed()
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            onPaused()
        }
    }

    init {
        lifecycle.addObserver(lifecycleObserver)

        // A click listener makes the root clickable, so taps on it are consumed instead of
        // reaching views beneath.
        getBinding().root.setOnClickListener(NoOpClickListener())
    }

    @Suppress("UNCHECKED_CAST")
    fun getBinding(): V = binding.value as V

    fun getScope(): CoroutineScope = scope.value as CoroutineScope

    open fun onRemoved() {
        layoutRemovedCallback()
        lifecycle.removeObserver(lifecycleObserver)
        getScope().cancel("BaseCustomLayout removed.")
    }

    open fun onResumed() {}

    open fun onPaused() {}

    fun removeView(withAnim: Boolean = false) {
        // When animated, the view is detached and onRemoved runs only once the fade ends, not when
        // this returns.
        if (withAnim) {
            getBinding().root.animate()
                .alpha(0f)
                .setDuration(300)
                .setListener(RemoveAnimatorListener(this))
                .start()
        } else {
            viewGroup.removeView(getBinding().root)
            onRemoved()
        }
    }

    fun showContent(withAnim: Boolean) {
        if (withAnim) {
            // Alpha is reset to 0 first, so the fade always runs from fully transparent to opaque.
            getBinding().root.alpha = 0f
            getBinding().root.animate()
                .alpha(1f)
                .setDuration(300)
                .start()
        } else {
            getBinding().root.alpha = 1f
        }
    }

}

/*
 * Manages a data-bound view inside a ViewGroup, tying its coroutine scope and hooks to a
 * Lifecycle. Construction registers a lifecycle observer and forces the binding to be built.
 * Resume and pause are passed to the overridable hooks, and destroy cancels the scope. dismiss
 * removes the root view, either at once or after a fade, and then onLayoutRemoved runs the
 * callback, detaches the observer and cancels the scope.
 */
package app.factory

import app.account.view.NoOpClickListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

abstract class BaseCustomLayout<V : ViewDataBinding>(
    val lifecycle: Lifecycle,
    val viewGroup: ViewGroup,
    val block: (LayoutInflater, ViewGroup, Boolean) -> V,
    val layoutRemovedCallback: () -> Unit,
) {

    /**
     * The scope is lazy, so cancelling it in onDestroy or onLayoutRemoved creates it first if
     * nothing has used it yet.
     */
    val scope: CoroutineScope by lazy(MainScopeSupplier())

    @Suppress("UNCHECKED_CAST")
    val binding: V by lazy(LayoutBindingSupplier(this) as () -> V)

    val lifecycleObserver = object : DefaultLifecycleObserver {

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            this@BaseCustomLayout.onResumed()
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            this@BaseCustomLayout.onPaused()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            scope.cancel("BaseCustomLayout removed.")
        }
    }

    /**
     * Adding the observer to a lifecycle that is already resumed can call onResumed during this
     * init, before subclass properties are set.
     */
    init {
        lifecycle.addObserver(lifecycleObserver)
        binding.root.setOnClickListener(NoOpClickListener())
    }

    open fun onResumed() {
    }

    open fun onPaused() {
    }

    fun fadeIn(animation: Boolean) {
        if (animation) {
            binding.root.alpha = 0f
            binding.root.animate().alpha(1f).setDuration(300L).start()
        } else {
            binding.root.alpha = 1f
        }
    }

    /**
     * With animation, the view is removed only when the 300 ms fade ends, through
     * LayoutRemovalListener.
     */
    fun dismiss(animation: Boolean = false) {
        if (animation) {
            binding.root.animate()
                .alpha(0f)
                .setDuration(300L)
                .setListener(LayoutRemovalListener(this))
                .start()
        } else {
            viewGroup.removeView(binding.root)
            onLayoutRemoved()
        }
    }

    /**
     * Runs layoutRemovedCallback before detaching the observer and cancelling the scope.
     */
    open fun onLayoutRemoved() {
        layoutRemovedCallback()
        lifecycle.removeObserver(lifecycleObserver)
        scope.cancel("BaseCustomLayout removed.")
    }
}

/*
 * Base class for plain dialog fragments that inflates a data binding, makes the window background
 * transparent, ignores outside touches, and then calls initView. onCreateView sets up the window
 * and the binding, and onDestroyView clears them. Together, binding and viewDestroyed tell
 * isBindingActive whether work on the view is still allowed.
 */
package app.base.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

abstract class BaseDialogFragment<V : ViewDataBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> V
) : DialogFragment() {

    var binding: V? = null
    var viewDestroyed = false

    /**
     * Open so a subclass can swap the inflater, because onCreateView always inflates through this
     * method.
     */
    open fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> V = bindingInflater

    /**
     * Lets the device lock while the screen is kept on, blocks dismissal by touching outside, and
     * removes the default window background. Each call does nothing when there is no dialog.
     */
    open fun setupDialogWindow() {
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


    /**
     * Requires a live binding, a view not yet destroyed, and a fragment that is added and not
     * being removed.
     */
    fun isBindingActive(): Boolean {
        return binding != null && !viewDestroyed && isAdded && !isRemoving
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setupDialogWindow()
        val binding = getBindingInflater()(inflater, container, false)
        this.binding = binding
        viewDestroyed = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        viewDestroyed = true
    }

    /**
     * Exceptions from show are printed and swallowed, so a failed show leaves the fragment
     * unshown.
     */
    final override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    abstract fun initView(savedInstanceState: Bundle?)
}

/*
 * Inflates a data binding through a constructor-supplied function, calls initView once the view
 * exists, and clears the binding when the view goes away.
 */
package com.melvovan.drararix.lib.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class BaseFragment<V : ViewDataBinding>(private val block: (LayoutInflater, ViewGroup?, Boolean) -> V?) : Fragment() {

    protected val TAG: String by lazy {
        javaClass.simpleName
    }

    protected var binding: V? = null
    var resumed = false
    protected abstract fun initView(savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false leaves attaching the root to the container to the fragment manager.
        binding = block(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here stops the binding from holding the destroyed view tree; binding stays null
        // until the next onCreateView.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        if (!resumed) {
            resumed = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
    }
}

/*
 * Base fragment that inflates its data-binding layout in onCreateView and holds the binding only
 * while the view exists. initData runs after the view is created, so subclasses can read binding
 * there.
 */
package com.pelnemex.baselib.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class BaseFragment<V : ViewDataBinding>(
    val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> V,
) : Fragment() {

    companion object {
        const val defaultFlag = 0
    }

    /**
     * Null before onCreateView and after onDestroyView, so callers must check it.
     */
    var binding: V? = null
    val TAG by lazy { javaClass.simpleName }
    private var hasResumed = false
    abstract fun initData(savedInstanceState: Bundle?)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the root to the container to the fragment framework.
        binding = bindingInflater(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing it stops a fragment kept alive without a view, for example on the back stack,
        // from holding the old view tree.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        if (!hasResumed) {
            hasResumed = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData(savedInstanceState)
    }
}

/*
 * A stateless singleton function object that forwards its three arguments unchanged to
 * FragmentSolnoNorBinding.inflate and returns the new binding.
 */
package solnonor

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.main.databinding.FragmentSolnoNorBinding

/**
 * Given to BaseFragment as its inflate function, matching the three-argument
 * FragmentSolnoNorBinding.inflate.
 */
object SolnoNorBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentSolnoNorBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentSolnoNorBinding {
        // attachToParent takes effect only when container is non-null.
        return FragmentSolnoNorBinding.inflate(inflater,container,attachToParent)
    }

}

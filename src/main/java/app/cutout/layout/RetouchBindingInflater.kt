/*
 * A function object that builds CutoutLayoutImageRetouchBinding from the given inflater, parent
 * and attach flag. It is shaped to serve as a base layout's bindingInflater.
 */
package app.cutout.layout

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutImageRetouchBinding

object RetouchBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> CutoutLayoutImageRetouchBinding {

    override fun invoke(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): CutoutLayoutImageRetouchBinding {
        return CutoutLayoutImageRetouchBinding.inflate(inflater, root, attachToRoot)
    }
}

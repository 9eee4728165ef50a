/*
 * Exposes the retouch binding's inflate function as one shared reference.
 */
package cutout.layout

import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutImageRetouchBinding

object RetouchBindingInflater {
    val INFLATER = CutoutLayoutImageRetouchBinding::inflate
}

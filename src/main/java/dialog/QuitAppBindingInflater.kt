/*
 * Wraps DialogQuitAppBinding.inflate as a three-argument function object, which QuitAppDialog
 * passes to BaseDialogFragment so the base class can inflate its layout.
 */
package dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.main.databinding.DialogQuitAppBinding
import kotlin.jvm.functions.Function3

object QuitAppBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, DialogQuitAppBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): DialogQuitAppBinding {
        return DialogQuitAppBinding.inflate(inflater, container, attachToParent)
    }
}

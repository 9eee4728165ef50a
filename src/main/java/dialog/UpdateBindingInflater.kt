/*
 * Wraps DialogUpdateBinding.inflate as a three-argument function object, which UpdateDialog passes
 * to BaseDialogFragment so the base class can inflate its layout.
 */
package dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.main.databinding.DialogUpdateBinding
import kotlin.jvm.functions.Function3

object UpdateBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, DialogUpdateBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): DialogUpdateBinding {
        return DialogUpdateBinding.inflate(inflater, container, attachToParent)
    }
}

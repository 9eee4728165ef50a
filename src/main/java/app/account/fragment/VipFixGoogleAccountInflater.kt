package app.account.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.vip.databinding.VipFixGoogleAccountDialogBinding

/**
 * Binding factory passed to the base dialog; INFLATER is one shared instance holding no state.
 */
class VipFixGoogleAccountInflater : (LayoutInflater, ViewGroup?, Boolean) -> VipFixGoogleAccountDialogBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): VipFixGoogleAccountDialogBinding {
        return VipFixGoogleAccountDialogBinding.inflate(inflater, container, attachToRoot)
    }

    companion object {
        val INFLATER = VipFixGoogleAccountInflater()
    }
}

/*
 * Shows a panel whose two taps go to an edit callback: vipBtn triggers undo and cancelTv switches
 * back to the watermark menu template.
 */
package app.cutout.watermark

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutRemoveWatermarkFragmentBinding
import cutout.callback.CutoutEditCallback
import cutout.callback.MenuType

class RemoveWatermarkFragment :
    BaseFragment<CutoutRemoveWatermarkFragmentBinding>(Inflater),
    View.OnClickListener {

    /**
     * Assigned by the owner after creation; while null, both button taps do nothing because each
     * call goes through a safe call.
     */
    var listener: CutoutEditCallback? = null

    override fun initView(savedInstanceState: Bundle?) {
        // The layout routes its button clicks through this data-binding variable to onClick.
        binding.clickListener = this@RemoveWatermarkFragment
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.vipBtn -> listener?.undo()
            R.id.cancelTv -> listener?.setTemplate(MenuType.MENU_WATERMARK)
        }
    }

    /**
     * Handed to the BaseFragment constructor so it can create the view binding through the
     * generated inflate method.
     */
    private object Inflater : Function3<LayoutInflater, ViewGroup?, Boolean, CutoutRemoveWatermarkFragmentBinding> {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToRoot: Boolean
        ): CutoutRemoveWatermarkFragmentBinding {
            return CutoutRemoveWatermarkFragmentBinding.inflate(inflater, parent, attachToRoot)
        }
    }
}

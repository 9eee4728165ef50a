/*
 * Shows an informational bottom sheet whose layout comes from PointDeductDescInflater. Nothing
 * behind the sheet is dimmed. The binding routes clicks back to this fragment, and only the
 * confirm button acts: it closes the sheet.
 */
package app.account.fragment

import android.os.Bundle
import android.view.View
import app.base.ui.BaseBottomSheetDialogFragment
import com.melvovan.drararix.module.vip.R
import com.melvovan.drararix.module.vip.databinding.VipPointDetuctDescBottomSheetBinding

class PointDeductDescDialog :
    BaseBottomSheetDialogFragment<VipPointDetuctDescBottomSheetBinding>(PointDeductDescInflater.INFLATER),
    View.OnClickListener {
    override fun initData(savedInstanceState: Bundle?) {
        // A dim amount of 0 leaves the screen behind the sheet at full brightness.
        dialog?.window?.setDimAmount(0F)
        binding!!.clickListener = this
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.confirmBtn -> {
                // Dismissing while allowing state loss keeps the close from throwing when the
                // host's state is already saved.
                dismissAllowingStateLoss()
            }
        }
    }
}

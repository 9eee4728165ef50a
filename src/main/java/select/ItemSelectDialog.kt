package select

import android.os.Bundle
import app.dialog.BaseBlurDialog
import app.dialog.OnItemSelectedListener
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.base.databinding.DialogSingleButtonConfirmBinding

/** The function guide VipFunctionGuard opens: its button reports the function_type argument to the listener. */
class ItemSelectDialog : BaseBlurDialog<DialogSingleButtonConfirmBinding>(DialogSingleButtonConfirmBinding::inflate) {

    var listener: OnItemSelectedListener? = null

    fun setClickListener(l: OnItemSelectedListener) { listener = l }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            initBlurView(blurView)
            contentTv.setText(R.string.key_function_guide_message)
            confirmBtn.setText(R.string.key_try_now)
            confirmBtn.setOnClickListener {
                dismissAllowingStateLoss()
                listener?.onItemSelected(arguments?.getInt("function_type") ?: 0)
            }
        }
    }
}

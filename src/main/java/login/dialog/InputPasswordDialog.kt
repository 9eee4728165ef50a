/*
 * Collects a password in a dialog with the same animation, rounded white background and width
 * sizing as the unregister confirmation. The confirm button passes this dialog to
 * PasswordConfirmListener, which reads the field and forwards non-empty text to the presenter. Any
 * edit hides the error label. The unregister result from the activity-scoped UnregisterViewModel
 * is observed through a PasswordErrorObserver bound to this dialog, so the outcome of the
 * forwarded password can come back here.
 */
package login.dialog

import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import app.base.BaseBindingDialog
import app.billing.ShapeAppearanceHelper
import app.callback2.StringCallback
import app.file.ScreenUtils
import unnamed.DimensionUtils
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.login.databinding.LoginDialogInputPasswordBinding
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.melvovan.drararix.module.main.ui.setting.vm.UnregisterViewModel

class InputPasswordDialog :
    BaseBindingDialog<LoginDialogInputPasswordBinding>(LoginDialogInputPasswordBinding::inflate) {

    /**
     * Set by the host; while it is null, confirming does nothing because PasswordConfirmListener
     * calls it through a safe call.
     */
    @JvmField
    var presenter: StringCallback? = null

    /**
     * activityViewModels shares one instance with the hosting activity and its other fragments, so
     * a result posted there reaches this dialog.
     */
    val viewModel by activityViewModels<UnregisterViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        dialog?.window?.attributes?.apply {
            windowAnimations = R.style.ConfirmDialogAnimation
        }

        val builder = ShapeAppearanceModel().toBuilder()
        // 20dp corner size in pixels
        val cornerSize = Resources.getSystem().displayMetrics.density * 20 + 0.5f
        val shapeModel = ShapeAppearanceHelper.buildWithCornerSize(cornerSize, builder)
        val drawable = MaterialShapeDrawable(shapeModel).apply {
            setFillColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.white
                )
            )
        }
        ViewCompat.setBackground(binding!!.root, drawable)

        binding!!.cancelBtn.setOnClickListener(DismissClickListener(this))
        binding!!.confirmBtn.setOnClickListener(PasswordConfirmListener(this))

        binding!!.passwordEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Hides the error as soon as the text changes; INVISIBLE keeps the label's space, so
            // the layout does not shift.
            override fun afterTextChanged(s: Editable?) {
                binding!!.passwordErrorTv.visibility = View.INVISIBLE
            }
        })

        // With the dialog as lifecycle owner, delivery stops once it is destroyed, and a value the
        // LiveData already holds is delivered when the dialog becomes active.
        viewModel.unregisterResult.observe(this, PasswordErrorObserver(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.attributes?.apply {
            val maxWidth = ScreenUtils.getScreenWidth()
            val unit = Resources.getSystem().displayMetrics.density
            // 43dp in pixels
            val margin = (unit * 43 + 0.5f).toInt()
            width = DimensionUtils.calculateWidth(
                margin,
                2,
                maxWidth
            )
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
}

/*
 * Shows the terms agreement dialog. onViewCreated sizes the window from the screen width and a
 * 48dp margin, and installs a key listener. setupViews sets the window animation and gives the
 * root a white background with 12dp rounded corners. It then sets up the agreement links in descTv
 * with an OpenWebPageHandler and attaches listeners to the agree and disagree controls.
 */
package app.terms

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.base.BaseBindingDialog
import app.billing.ShapeAppearanceHelper
import app.common.DialogActionClickListener
import app.common.DialogClickListener
import app.file.ScreenUtils
import app.legal.AppHelper
import unnamed.DimensionUtils
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.databinding.DialogTermsBinding
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import kotlin.reflect.KClass

class TermsDialog : BaseBindingDialog<DialogTermsBinding>(DialogTermsBinding::inflate) {

    var agreementListener: DialogListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.let { window ->
            val lp = window.attributes
            lp?.let {
                val screenWidth = ScreenUtils.screenWidth()

                // 48dp converted to pixels as an Int
                val marginPx = Resources.getSystem().displayMetrics.density * 48 + 0.5f
                val marginType: KClass<*> = Int::class
                // marginType is fixed to Int::class, so margin comes from the toInt() branch.
                val margin: Int = if (marginType == Int::class) {
                    marginPx.toInt()
                } else {
                    if (marginType != Float::class) {
                        throw IllegalStateException("Type not support.")
                    }
                    marginPx as Int
                }

                // Width comes from DimensionUtils with the pixel margin, the value 2 and the
                // current screen width, and height then follows the content.
                lp.width = DimensionUtils.calculateWidth(margin, 2, screenWidth)
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }

        dialog?.setOnKeyListener(TermsBackKeyListener())
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        dialog?.window?.let { window ->
            val lp = window.attributes
            lp?.let {
                lp.windowAnimations = R.style.Animation_Dialog
            }
        }

        binding.apply {
            val shapeBuilder = ShapeAppearanceModel().toBuilder()

            // 12dp converted to pixels as a Float
            val cornerPx = Resources.getSystem().displayMetrics.density * 12 + 0.5f
            // cornerType is fixed to Float::class, so cornerSize is cornerPx unchanged.
            val cornerType: KClass<*> = Float::class
            val cornerSize: Float = if (cornerType == Int::class) {
                cornerPx.toInt() as Float
            } else {
                if (cornerType != Float::class) {
                    throw IllegalStateException("Type not support.")
                }
                cornerPx
            }

            // Every corner gets the same size, and the drawable is then filled with the white
            // color state list and set as the root background.
            val shapeAppearanceModel = ShapeAppearanceHelper.withAllCornerSizes(cornerSize, shapeBuilder)
            val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)

            shapeDrawable.setFillColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.white
                )
            )
            ViewCompat.setBackground(root, shapeDrawable)

            val activity = requireActivity()
            // The launchUrl callback is passed to AppHelper with the use-tips text. When it is
            // invoked, it opens the web view route through this dialog's activity.
            val launchUrl: (String, String) -> Unit = OpenWebPageHandler(this@TermsDialog)
            val textUseTips = getString(R.string.key_use_tips)

            AppHelper.setAgreementLinks(activity, descTv, textUseTips, launchUrl)

            // The agree button and the disagree text both receive this dialog and the value 1,
            // each through a different listener class.
            agreeBtn.setOnClickListener(DialogClickListener(this@TermsDialog, 1))

            disagreeTv.setOnClickListener(DialogActionClickListener(this@TermsDialog, 1))
        }
    }
}

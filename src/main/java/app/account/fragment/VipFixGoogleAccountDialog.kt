/*
 * Shows a centered dialog that sends the user to this app's Play Store listing. initView routes
 * clicks to this fragment, sets the open and close animation, and paints the root with a white
 * rounded-corner shape. onViewCreated sizes the window to the screen width minus fixed side
 * margins, with wrap-content height. Confirm first tries the store app, then falls back to the web
 * listing. Both confirm and cancel then close the dialog.
 */
package app.account.fragment

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.base.ui.BaseDialogFragment
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.vip.databinding.VipFixGoogleAccountDialogBinding
import app.shape.ShapeAppearance as CornerShapeModel
import com.google.android.material.shape.MaterialShapeDrawable
import app.file.ScreenUtils
import com.melvovan.drararix.module.vip.R as VipR

class VipFixGoogleAccountDialog :
    BaseDialogFragment<VipFixGoogleAccountDialogBinding>(VipFixGoogleAccountInflater.INFLATER),
    View.OnClickListener {

    override fun initView(savedInstanceState: Bundle?) {
        binding!!.clickListener = this
        dialog?.window?.attributes?.windowAnimations = R.style.ConfirmDialogAnimation

        // 12dp converted to pixels
        val cornerSize = Resources.getSystem().displayMetrics.density * 12 + 0.5F
        val shapeModel = CornerShapeModel()
            .toBuilder()
            .setAllCornerSizes(cornerSize)
            .build()
        val backgroundDrawable = MaterialShapeDrawable(shapeModel)
        backgroundDrawable.setFillColor(
            ContextCompat.getColorStateList(
                requireContext(),
                R.color.white
            )
        )
        // This replaces any background the layout declared on its root view.
        ViewCompat.setBackground(
            binding!!.root,
            backgroundDrawable
        )
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            VipR.id.cancelBtn -> {
                dismissAllowingStateLoss()
            }
            VipR.id.confirmBtn -> {
                val context = context
                // context is null once the fragment is detached. In that case nothing launches and
                // the dialog only dismisses.
                if (context != null) {
                    try {
                        // If the Play Store app is missing, startActivity throws, and the catch
                        // below retries with the web URL.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}")).apply {
                            setPackage("com.android.vending") // 限制发送给 Google Play 应用
                        }
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        // This fallback has no target package, so any app that handles https links
                        // can open it. If none can, only the stack trace is printed.
                        try {
                            context.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
                                )
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // This runs whether or not a launch succeeded.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Example: a 1080 px screen at density 3.0 gives 129 px per side after truncation, so the
        // width is 1080 - 258 = 822 px.
        dialog?.window?.attributes?.let { layoutParams ->
            // screen width minus a 43dp margin on each side
            layoutParams.width = ScreenUtils.getScreenWidth() -
                (Resources.getSystem().displayMetrics.density * 43 + 0.5F).toInt() * 2
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
    }
}

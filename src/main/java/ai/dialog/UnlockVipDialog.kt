/*
 * A rounded white VIP upsell dialog that reports choices through CloseListener together with an
 * integer extra read from its arguments. initView styles the card, sets the button label from
 * VipManager's enabled state, and posts a step to the root that sets the card's top margin to half
 * the header image height. onViewCreated fixes the window width at the screen width minus 48dp on
 * each side, with wrap-content height.
 */
package ai.dialog

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.base.BaseBindingDialog
import app.billing.ShapeAppearanceHelper
import app.file.ScreenUtils
import app.shape.ShapeAppearance
import com.google.android.material.shape.MaterialShapeDrawable
import app.vip.VipManager
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.base.databinding.DialogUnlockVipBinding

class UnlockVipDialog : BaseBindingDialog<DialogUnlockVipBinding>(DialogUnlockVipBinding::inflate),
    View.OnClickListener {

    var listener: CloseListener? = null
    private var extra: Int = 0

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            // Routes clicks from the bound views to onClick below.
            setClickListener(this@UnlockVipDialog)

            val dimen = 12 * Resources.getSystem().displayMetrics.density + 0.5f
            val shapeAppearanceModel = ShapeAppearanceHelper.buildWithCornerSize(
                dimen,
                ShapeAppearance().toBuilder()
            )

            ViewCompat.setBackground(contentLayout, MaterialShapeDrawable(shapeAppearanceModel).apply {
                setFillColor(ContextCompat.getColorStateList(requireContext(), R.color.white))
            })

            extra = arguments?.getInt("extra") ?: 0

            // Posted so that headerIv has been given a height before it is read. For example, a
            // 200px header produces a 100px top margin.
            root.post {
                // Skips the update if the dialog was removed before the posted step runs.
                if (isAdded) {
                    (contentLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin = headerIv.height / 2
                    contentLayout.requestLayout()
                }
            }

            dialog?.setOnKeyListener(BackKeyListener(this@UnlockVipDialog))

            updateBtn.text = if (VipManager.getInstance().isEnabled()) {
                getString(R.string.key_upgrade_now)
            } else {
                getString(
                    R.string.key_vip_trial
                )
            }
        }
    }

    override fun onClick(v: View?) {
        v ?: return
        when (v.id) {
            R.id.closeIv -> {
                listener?.onClose()
                dismissAllowingStateLoss()
            }
            // Unlike close, this does not dismiss; the listener receives the dialog itself and the
            // extra.
            R.id.updateBtn -> {
                listener?.onAction(this@UnlockVipDialog, extra)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.attributes?.run {
            val screenWidth = ScreenUtils.getScreenWidth()
            val margin = (48 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            // For example, a 1080px screen at density 3 gives a margin of 144 and a width of 792.
            width = (screenWidth - margin * 2)
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
}

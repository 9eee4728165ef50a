/*
 * Shows a dialog telling the user how many points a feature will deduct, with a checkbox for
 * future prompts. initView styles the window and a rounded white card, and fills the texts from
 * the funIndex, consumePoints and positiveButtonText arguments. It restores the checkbox from a
 * key stored per funIndex. Cancel is wired to DismissClickListener and confirm to
 * TipsConfirmListener. A shared VipInfoLiveData is then observed, and each update is passed to a
 * PointsBalanceRefresher. Tapping tipsLayout only toggles the checkbox, and the stored value is
 * written on confirm.
 */
package app.cutout.taltalix

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.base.BaseBindingDialog
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.databinding.CutoutDialogPointsConsumeBinding
import app.shape.ShapeAppearance
import com.google.android.material.shape.MaterialShapeDrawable
import app.billing.ShapeAppearanceHelper
import app.storage2.MmkvStore
import app.vip.VipInfoLiveData
import app.vip.VipManager
import com.melvovan.drararix.module.cutout.R as CutoutR

class PointsConsumeDialog : BaseBindingDialog<CutoutDialogPointsConsumeBinding>(
    CutoutDialogPointsConsumeBinding::inflate
), View.OnClickListener {

    /**
     * Set by the caller. TipsConfirmListener reports the confirm tap to it and skips the report
     * while this is null.
     */
    @JvmField
    var hostActivity: BaseActivity<*>? = null

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        binding.setClickListener(this@PointsConsumeDialog)
        setupBlurView(binding.blurView)
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                window.attributes?.windowAnimations = R.style.ConfirmDialogAnimation
            }
        }
        val builder = ShapeAppearance().toBuilder()
        val density =
            Resources.getSystem().displayMetrics.density
        // This is 20dp in pixels plus half a pixel; at density 3.0 it gives 60.5f.
        val cornerRadius = 20 * density + 0.5f
        val layout = binding.contentLayout
        val drawable = MaterialShapeDrawable(
            ShapeAppearanceHelper.buildWithCornerSize(
                cornerRadius,
                builder
            )
        )
        drawable.setFillColor(ContextCompat.getColorStateList(requireContext(), R.color.white))
        ViewCompat.setBackground(layout, drawable)
        // funIndex defaults to 0 and consumePoints to 2 when the arguments are absent or lack the
        // key.
        val funIndex = (arguments?.getInt("funIndex", 0) ?: 0)
        val consumePoints = (arguments?.getInt("consumePoints", 2) ?: 2)
        binding.titleTv.text = getString(R.string.key_deduct_points_title, consumePoints)
        binding.contentTv.text =
            getString(R.string.key_deduct_points_message, VipManager.instance.getTotalDuration())
        // The checkbox starts checked when nothing has been stored yet for this funIndex.
        binding.tipsCb.isChecked = MmkvStore.instance.getBoolean(
            "key_check_consume_point_tips_$funIndex", true
        )
        val positiveText = arguments?.getString("positiveButtonText")
            ?: getString(R.string.key_create)
        binding.confirmBtn.text = positiveText
        binding.cancelBtn.setOnClickListener(DismissClickListener(this@PointsConsumeDialog))
        binding.confirmBtn.setOnClickListener(TipsConfirmListener(funIndex, this@PointsConsumeDialog))
        // Create the shared live data on first use
        var liveData = VipInfoLiveData.instance
        // A fresh instance is marked initialized before it is published to the shared field.
        if (liveData == null) {
            liveData = VipInfoLiveData()
            liveData.initialized = true
        }
        VipInfoLiveData.instance = liveData
        val handler = PointsBalanceRefresher(this@PointsConsumeDialog)
        // The dialog is the lifecycle owner here, so updates stop once it is destroyed.
        liveData.observe(this@PointsConsumeDialog) { value -> handler.invoke(value) }
    }

    override fun onClick(view: View?) {
        if (view?.id == CutoutR.id.tipsLayout) {
            binding.tipsCb.isChecked = !binding.tipsCb.isChecked
        }
    }
}

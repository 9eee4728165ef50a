/*
 * Shows a dialog stating how many points an action costs and the user's balance, with a tips
 * checkbox remembered separately for each funIndex. The arguments funIndex, consumePoints and
 * positiveButtonText configure it. Confirm stores the checkbox state in KvStore and dismisses,
 * while cancel dismisses without saving. The balance text is rewritten whenever VipInfoLiveData
 * emits.
 */
package app.alvarel

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutDialogPointsConsumeBinding
import app.dialog3.BaseBindingDialogFragment
import app.kv.KvStore
import shape.CornerShapeModel
import shape.ShapeDrawable2
import app.vip.VipInfoLiveData
import app.vip.VipManager

class CutoutPointsConsumeDialog :
    BaseBindingDialogFragment<CutoutDialogPointsConsumeBinding>(CutoutDialogPointsConsumeBinding::inflate),
    View.OnClickListener {

    /**
     * Must be assigned before it is read, or access throws UninitializedPropertyAccessException.
     */
    lateinit var baseActivity: BaseActivity

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.clickListener = this
        setupBlurBackground(binding.blurView)
        dialog?.window?.attributes?.windowAnimations = BaseR.style.ConfirmDialogAnimation
        // 20dp in pixels, rounded
        val radius = Resources.getSystem().displayMetrics.density * 20 + 0.5f
        // At density 3.0 the radius is 3.0*20+0.5 = 60.5 px.
        val cornerShapeModel = CornerShapeModel().toBuilder().roundRadius(radius).build()
        val shapeDrawable = ShapeDrawable2(cornerShapeModel)
        shapeDrawable.setColor(ContextCompat.getColorStateList(requireContext(), BaseR.color.white))
        ViewCompat.setBackground(binding.contentLayout, shapeDrawable)

        // With no arguments the dialog falls back to function index 0 and a cost of 2 points.
        val funIndex = arguments?.getInt("funIndex", 0) ?: 0
        val consumePoints = arguments?.getInt("consumePoints", 2) ?: 2
        binding.titleTv.text = getString(BaseR.string.key_deduct_points_title, consumePoints)
        binding.contentTv.text = getString(
            BaseR.string.key_deduct_points_message,
            VipManager.getInstance().getTotalPoints()
        )
        // The checkbox starts checked when nothing has been stored for this index.
        binding.tipsCb.isChecked =
            KvStore.instance.getBoolean("key_check_consume_point_tips_$funIndex", true)
        binding.confirmBtn.text = arguments?.getString("positiveButtonText")
            ?: getString(BaseR.string.key_create)

        binding.cancelBtn.setOnClickListener {
            dismissDialog()
        }

        binding.confirmBtn.setOnClickListener {
            KvStore.instance.setBoolean(
                "key_check_consume_point_tips_$funIndex",
                binding.tipsCb.isChecked
            )
            dismissDialog()
        }

        // Observing with the fragment as lifecycle owner replaces the initial getTotalPoints text
        // with vipInfo.totalDuration on each update.
        VipInfoLiveData.getInstance().observe(this) { vipInfo ->
            binding.contentTv.text = getString(
                BaseR.string.key_deduct_points_message,
                vipInfo.totalDuration
            )
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tipsLayout -> {
                // Tapping the whole tips row toggles the box. The new state persists only if
                // confirm is pressed.
                binding.tipsCb.isChecked = !binding.tipsCb.isChecked
            }
        }
    }
}

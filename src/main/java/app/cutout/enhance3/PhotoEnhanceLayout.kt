/*
 * Bottom panel for one image's enhance step, offering "none" or "enhance" with enhance
 * preselected. It shows the image, and when VipManager.instance.canUseFeature(0) is false it also
 * shows a rounded label with the remaining free-trial count, which opens the VIP page when tapped.
 * Confirm passes the item and whether enhance is selected to onApply. Cancel passes the item to
 * onUse. When canUseFeature(0) is false, cancel, and confirm with "none" selected, show the
 * consume-tips dialog instead and keep the panel open. applyResult swaps in a newer item and
 * re-enables the buttons that setProcessing(true) disables.
 */
package app.cutout.enhance3

import android.content.res.Resources
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import app.ai.model.EnhanceImageInfo
import app.norlanex.ConfirmDialog
import app.cutout.adapter2.CheckMenuAdapter
import app.cutout.callbacks.CutoutInfoListener
import app.cutout.callbacks.NoOpResultCallback
import app.cutout4.MenuItem
import app.factory.BaseCustomLayout
import app.user.FreeTrialManager
import app.util.ArouterNavigator
import app.vip.VipManager
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.R as CutoutR
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutPhotoEnhanceBinding

class PhotoEnhanceLayout(
    private val activity: AppCompatActivity,
    rootView: CoordinatorLayout,
    private var item: EnhanceImageInfo,
    paddingTop: Int,
    bottomInset: Int,
    layoutRemovedCallback: () -> Unit,
    private val onApply: CutoutInfoListener?,
    private val onUse: NoOpResultCallback?
) : BaseCustomLayout<CutoutLayoutPhotoEnhanceBinding>(
    activity.lifecycle,
    rootView,
    EnhanceBindingInflater,
    layoutRemovedCallback
), View.OnClickListener {

    companion object {
        private const val ITEM_NONE = 0
        private const val ITEM_ENHANCE = 1
    }

    val enabled = true

    private val modelAdapter: CheckMenuAdapter by lazy { CheckMenuAdapter(EnhanceMenuClickListener(this)) }

    init {
        with(binding.root) {
            // The constructor's paddingTop shifts the whole panel down.
            updatePadding(top = paddingTop)
        }
        binding.modelRecycler.adapter = modelAdapter
        val context = rootView.context
        modelAdapter.submitList(
            buildList {
                add(MenuItem(ITEM_NONE, R.drawable.ic_none, context.getString(R.string.key_none)))
                add(
                    MenuItem(
                        ITEM_ENHANCE,
                        CutoutR.drawable.cutout_ic_enhance,
                        context.getString(R.string.key_enhance)
                    )
                )
            }
        )
        modelAdapter.setSelectedMenu(ITEM_ENHANCE)
        binding.enhanceView.showImageInfo(item, 1, false)

        with(binding.functionContainerLayout) {
            // Unlike the colorized panel, only the bottom padding is set here; the container's
            // height is left unchanged.
            updatePadding(bottom = bottomInset)
        }

        // The corner size is 20 dp in pixels plus 0.5, based on the system display density. At
        // density 3.0 it is 20 * 3 + 0.5 = 60.5.
        MaterialShapeDrawable(
            ShapeAppearanceModel.Builder()
                .setAllCornerSizes(Resources.getSystem().displayMetrics.density * 20 + 0.5f)
                .build()
        ).also {
            it.fillColor = ContextCompat.getColorStateList(rootView.context, R.color.colorEEEEF0)
            binding.leftPointsTv.background = it
        }

        with(binding.leftPointsTv) {
            // A negative pending count is shown as 0.
            val pendingCount = FreeTrialManager.getInstance().getPendingCount().coerceAtLeast(0)
            text = binding.root.context.getString(R.string.key_use_left1, pendingCount)
            isVisible = !VipManager.instance.canUseFeature(0)
        }

        fadeIn(true)
        binding.clickListener = this
    }

    /** A later enhance result: the panel shows it, and confirm or cancel hands it on. */
    fun applyResult(info: EnhanceImageInfo) {
        item = info
        binding.enhanceView.showImageInfo(info, 1, false)
        // Re-enables confirm and cancel so the new item can be handed on.
        setProcessing(false)
    }

    /** While the enhance task runs, confirm and cancel wait for its result. */
    fun setProcessing(isLoading: Boolean) {
        binding.confirmTv.isEnabled = !isLoading
        binding.cancelTv.isEnabled = !isLoading
    }

    /**
     * Sets only texts and extra on the dialog; this method neither dismisses the panel nor calls
     * onApply or onUse.
     */
    private fun showConsumeTips() {
        val host = activity
        ConfirmDialog.Builder().apply {
            // The local host is needed because inside apply, activity names the builder's property
            // and not this layout's field.
            activity = host
            message = host.getString(R.string.key_consume_free_use_tips)
            messageBold = false
            extra = 100
            negativeText = host.getString(R.string.key_stay)
            positiveText = host.getString(R.string.key_leave)
        }.show()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            CutoutR.id.cancelTv -> {
                // Only users for whom canUseFeature(0) is true can leave through cancel; all other
                // users get the tips dialog.
                if (VipManager.instance.canUseFeature(0)) {
                    onUse?.invoke(item)
                    dismiss()
                } else {
                    showConsumeTips()
                }
            }

            CutoutR.id.confirmTv -> {
                val selectedModelItem =
                    modelAdapter.items.getOrNull(modelAdapter.selectedIndex)
                val isEnhance = selectedModelItem?.menuType == ITEM_ENHANCE

                // When canUseFeature(0) is false, confirm goes ahead only with enhance selected.
                // Choosing "none" returns here, before onApply.
                if (!VipManager.instance.canUseFeature(0) && !isEnhance) {
                    showConsumeTips()
                    return
                }

                onApply?.invoke(item, isEnhance)
                dismiss()
            }

            // Opens the VIP page with a source-page value in the bundle.
            CutoutR.id.leftPointsTv -> ArouterNavigator.openVipPage(
                activity,
                bundleOf("key_vip_source_page" to 3802)
            )
        }
    }
}

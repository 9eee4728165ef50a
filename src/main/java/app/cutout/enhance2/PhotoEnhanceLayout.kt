/*
 * Shows the photo enhance panel: a two-entry menu (none and enhance, enhance preselected), the
 * photo in the enhance view, and a remaining-points badge shown only to users without quota.
 * Cancel and confirm both check VipManager's hasQuota(0). With quota, cancel sends the photo to
 * onCancel and confirm sends the photo and the menu flag to onConfirm; each then removes the view.
 * Without quota, both show a consume-tips dialog instead, but confirm still goes ahead when the
 * flag is set. Tapping the badge opens the VIP page.
 */
package app.cutout.enhance2

import android.content.res.Resources
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import adapter2.CheckMenuAdapter
import ai.dialog.ConfirmDialog
import app.batch.BitmapRequest
import app.cutout.callbacks.CutoutResultCallback
import app.cutout.callbacks.InfoBitmapCallback
import app.cutout.callbacks.ThunkAction
import app.cutout.model.MenuItem2
import app.layout.BaseCustomLayout
import app.providers.setVisibleOnMainThread
import app.user2.FreeTrialManager
import app.vip.VipManager
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.R as CutoutR
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutPhotoEnhanceBinding
import app.util.ArouterNavigator

class PhotoEnhanceLayout(
    private val activity: AppCompatActivity,
    rootView: CoordinatorLayout,
    private val photoData: BitmapRequest,
    rootTopInset: Int,
    bottomInset: Int,
    backgroundColor: ThunkAction,
    private val onConfirm: InfoBitmapCallback,
    private val onCancel: CutoutResultCallback,
) : BaseCustomLayout<CutoutLayoutPhotoEnhanceBinding>(
    parent = activity.lifecycle,
    rootView = rootView,
    inflater = PhotoEnhanceInflater,
    backgroundColor = backgroundColor,
), View.OnClickListener {
    private val modelAdapter: CheckMenuAdapter by lazy {
        CheckMenuAdapter()
    }
    private val allowFreeUse = true

    init {
        // The top inset goes into the root's padding, so the content starts below the top edge
        // area.
        binding.root.updatePadding(top = rootTopInset)
        binding.modelRecycler.adapter = modelAdapter
        modelAdapter.submitList(
            arrayListOf(
                MenuItem2(
                    title = rootView.context.getString(R.string.key_none),
                    id = 0,
                    icon = R.drawable.ic_none
                ),
                MenuItem2(
                    title = rootView.context.getString(R.string.key_enhance),
                    id = 1,
                    icon = CutoutR.drawable.cutout_ic_enhance
                )
            )
        )
        modelAdapter.selectActiveItem(1)
        binding.enhanceView.setImageData(photoData, 1, false)
        // Unlike in the colorized panel, the inset here only sets padding and does not change the
        // height, and it is applied at once without waiting for layout.
        binding.functionContainerLayout.updatePadding(bottom = bottomInset)
        // 20dp corner radius in pixels
        val cornerSize = Resources.getSystem().displayMetrics.density * 20 + 0.5f
        // All four corners use the same pixel radius, and the fill is taken from the colorEEEEF0
        // color state list.
        val drawable = MaterialShapeDrawable(ShapeAppearanceModel.Builder().setAllCornerSizes(cornerSize).build()).apply {
            fillColor = ContextCompat.getColorStateList(rootView.context, R.color.colorEEEEF0)
        }
        binding.leftPointsTv.background = drawable
        // Negative remaining points are shown as 0 because of coerceAtLeast(0); for example, -2 is
        // displayed as 0.
        binding.leftPointsTv.text =
            binding.root.context.getString(R.string.key_use_left1, FreeTrialManager.holder.instance.remainingPoints.coerceAtLeast(0))
        // The badge is shown only when hasQuota(0) is false, the same test that gates cancel and
        // confirm.
        binding.leftPointsTv.setVisibleOnMainThread(!VipManager.holder.instance.hasQuota(0))
        showContent(true)
        binding.clickListener = this
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            CutoutR.id.cancelTv -> {
                // Without quota, the photo is not passed on and the panel stays open while the
                // dialog is shown.
                if (VipManager.holder.instance.hasQuota(0)) {
                    onCancel.invoke(photoData)
                    removeView()
                } else {
                    showConsumeTips()
                }
            }

            CutoutR.id.leftPointsTv -> {
                ArouterNavigator.navigateToVip(activity, bundleOf("key_vip_source_page" to 3802))
            }

            CutoutR.id.confirmTv -> {
                val isUpdateNeedPoints =
                    modelAdapter.items.getOrNull(modelAdapter.selectedPosition)?.menuType == 1
                // Without quota, confirm is blocked only when the flag is false. For example, if
                // the selected item has menuType 1, the flag is true and the code goes on to
                // onConfirm. A missing selection gives false through getOrNull.
                if (!VipManager.holder.instance.hasQuota(0) && !isUpdateNeedPoints) {
                    showConsumeTips()
                } else {
                    onConfirm.invoke(
                        photoData,
                        isUpdateNeedPoints,
                    )
                    removeView()
                }
            }

        }
    }

    private fun showConsumeTips() {
        // No button callback is attached here, so the dialog only informs the user and leaves the
        // panel as it is.
        ConfirmDialog.Builder()
            .setActivity(activity)
            .setTitle(activity.getString(R.string.key_consume_free_use_tips))
            .setIsMessageBold(false)
            .setExtra(100)
            .setNegativeText(activity.getString(R.string.key_stay))
            .setMessage(activity.getString(R.string.key_leave))
            .show()
    }
}

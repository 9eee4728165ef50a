/*
 * Shows the image at imagePath in a padded panel with a radio group and forwards the user's
 * choice. Setup pads and styles the views, fades the panel in, wires the click and radio
 * listeners, then starts loadImage(true). loadImage decodes and filters off the main thread, then
 * puts the result in imageView within layoutScope. Only the newest load is kept, because each call
 * cancels the previous job. Confirm passes whether lightenRb is checked to onConfirmClick and
 * dismisses. leftPointsTv opens the VIP screen. hasShownTip limits the onVipEntranceClick(true)
 * prompt to one firing per load result while it stays true.
 */
package app.cutout.layout

import android.content.res.Resources
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import analytics2.AnalyticsLogger
import app.bitmap.BitmapCacheHelper
import app.core.NavigationUtils
import app.cutout.callbacks.LightToggleListener
import app.cutout.support.ActionInvoker
import app.factory.BaseCustomLayout
import app.filter.AdjustFilter
import app.filter.BitmapFilter
import app.filter.FilterTransform
import app.studio.ActionHandler
import app.user.FreeTrialManager
import app.vip.VipManager
import app.view.anim.visible
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.melvovan.common.cutout.data.FilterInfo
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutImageLightonBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlin.math.max

class CutoutImageLightonLayout(
    private val activity: CutoutActivity,
    rootView: CoordinatorLayout,
    private val imagePath: String,
    var hasShownTip: Boolean,
    private val filterInfo: FilterInfo,
    paddingTop: Int,
    paddingBottom: Int,
    private val onConfirmClick: LightToggleListener,
    private val onVipEntranceClick: ActionHandler,
    executor: ActionInvoker,
) : BaseCustomLayout<CutoutLayoutImageLightonBinding>(
    lifecycle = activity.lifecycle,
    parent = rootView,
    bindingInflater = LightenBindingInflater,
    executor = executor
), View.OnClickListener {
    /**
     * Holds the running image load so the next loadImage call can cancel it. It is null before the
     * first load.
     */
    private var loadJob: Job? = null

    init {
        binding.apply {
            // Only the root's top padding and the container's bottom padding are replaced. All
            // other sides keep the values from the layout XML.
            root.setPadding(
                root.paddingLeft, paddingTop, root.paddingRight, root.paddingBottom
            )
            containerLayout.setPadding(
                containerLayout.paddingLeft, containerLayout.paddingTop,
                containerLayout.paddingRight, paddingBottom
            )

            // lightenRb starts checked, so confirming without touching the group reports true.
            lightenRg.check(R.id.lightenRb)

            val colorStates = ContextCompat.getColorStateList(
                rootView.context, com.melvovan.drararix.lib.base.R.color.colorEEEEF0
            )
            // 20dp corner radius
            val shapeDrawable = MaterialShapeDrawable(
                ShapeAppearanceModel.Builder()
                    .setAllCornerSizes(Resources.getSystem().displayMetrics.density * 20 + 0.5f)
                    .build()
            )
            shapeDrawable.fillColor = colorStates
            leftPointsTv.background = shapeDrawable
            // The points label is shown only when canUseFeature(0) returns false.
            leftPointsTv.visible(
                !VipManager.singletonHolder.instance.canUseFeature(0)
            )
            // Fills in the count before any image arrives. Each finished load refreshes it again.
            setLeftPoints()

            fadeIn(true)
            setClickListener(this@CutoutImageLightonLayout)
            lightenRg.setOnCheckedChangeListener(LightenRadioListener(this@CutoutImageLightonLayout))
        }
        // The first load always applies FilterTransform on top of any adjustment.
        loadImage(true)
    }

    fun loadImage(applyFilter: Boolean) {
        // Cancelling first stops an older, slower load from overwriting a newer bitmap in
        // imageView.
        loadJob?.cancel()
        loadJob = flow {
            // A null bitmap throws here. The catch below only prints it, so imageView keeps
            // whatever it showed before.
            val bitmap = BitmapCacheHelper.instance.loadBitmap(imagePath)
                ?: throw IllegalStateException("Load layer imagePath failed.")
            emit(bitmap)
        }
            .mapNotNull { bitmap ->
                if (!filterInfo.isDefaultValue) {
                    // The adjustment runs only when filterInfo differs from its defaults. A null
                    // result is dropped by mapNotNull, so nothing is emitted.
                    BitmapFilter().apply(bitmap, AdjustFilter(activity, filterInfo))
                } else {
                    bitmap
                }
            }
            .mapNotNull { bitmap ->
                if (applyFilter) {
                    // With applyFilter false the adjusted bitmap is shown without FilterTransform.
                    BitmapFilter().apply(bitmap, FilterTransform(activity))
                } else {
                    bitmap
                }
            }
            .flowOn(Dispatchers.Default)
            .catch { it.printStackTrace() }
            .onEach { bitmap ->
                binding.imageView.setImageBitmap(bitmap)

                // Both conditions must hold. After the prompt fires once, the flag stops repeats
                // until something resets hasShownTip.
                if (!hasShownTip && !VipManager.singletonHolder.instance.canUseFeature(0)) {
                    hasShownTip = true
                    onVipEntranceClick(true)
                }
                setLeftPoints()
            }
            .launchIn(layoutScope)
    }

    fun setLeftPoints() {
        val info = FreeTrialManager.getInstance().freeTrialInfo
        // A missing info or a negative count shows 0. For example, lightenLoginNum = -3 gives
        // max(-3, 0) = 0.
        val points = max(info?.lightenLoginNum ?: 0, 0)
        binding.leftPointsTv.text =
            binding.root.context.getString(com.melvovan.drararix.lib.base.R.string.key_use_left1, points)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.cancelTv -> dismiss()
            R.id.confirmTv -> {
                // Any other checked id, or none checked (-1), yields false.
                val isSelected = binding.lightenRg.checkedRadioButtonId == R.id.lightenRb
                onConfirmClick(isSelected)
                dismiss()
            }
            R.id.leftPointsTv -> {
                // Logs the click before navigating. This branch leaves the panel open.
                AnalyticsLogger.instance.logNoTrialClick(3805)
                val params = bundleOf("key_vip_source_page" to 3805)
                NavigationUtils.openVipActivity(activity, params)
            }
        }
    }
}

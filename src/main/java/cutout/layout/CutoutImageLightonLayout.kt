/*
 * Shows a cutout image in a panel where the user picks whether to apply the lighten effect. The
 * panel also shows the user's remaining points. On creation it applies insets, styles the points
 * badge and pre-selects the lighten option. It then starts loadImage(true). loadImage decodes the
 * image, applies the stored filter and optionally the lighten effect on the IO dispatcher, and
 * shows the result. Each new call cancels any load still running. Confirm reports the selected
 * option to onLightenChanged, and both cancel and confirm remove the panel.
 */
package cutout.layout

import android.content.res.Resources
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import app.analytics.EventTracker
import app.billing.ShapeAppearanceHelper
import app.cutout.cache.BitmapCacheHelper
import app.cutout.callbacks.CutoutPointsCallback
import app.cutout.callbacks.LightSwitchListener
import app.cutout.support.ViewFactory3
import app.effect.ContextEffect
import app.filter.BitmapFilterProcessor
import app.filter.FilterConfig
import app.layout.BaseCustomLayout
import app.util.ArouterNavigator
import app.providers.setVisibleOnMainThread
import app.shape.ShapeAppearance
import com.google.android.material.shape.MaterialShapeDrawable
import app.user2.FreeTrialManager
import app.vip.VipManager
import com.melvovan.common.cutout.data.FilterInfo
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutImageLightonBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

class CutoutImageLightonLayout(
    private val activity: CutoutActivity,
    rootView: CoordinatorLayout,
    private val imagePath: String,
    private var vipTipShown: Boolean,
    private val filter: FilterInfo,
    topInset: Int,
    bottomInset: Int,
    private val onLightenChanged: LightSwitchListener,
    private val onVipRequired: CutoutPointsCallback,
    scope: ViewFactory3
) : BaseCustomLayout<CutoutLayoutImageLightonBinding>(
    activity.lifecycle,
    rootView,
    CutoutLayoutImageLightonBinding::inflate,
    scope
), View.OnClickListener {
    /**
     * Holds the running image load, so a newer loadImage call can cancel it and only the latest
     * bitmap reaches the ImageView.
     */
    private var loadJob: Job? = null

    init {
        binding.root.updatePadding(top = topInset)
        binding.containerLayout.updatePadding(bottom = bottomInset)
        // Pre-checking the lighten option matches the loadImage(true) call at the end of init, so
        // the preview and the selection agree when the panel opens.
        binding.lightenRg.check(R.id.lightenRb)

        // 20dp corner radius for the points badge
        val shapeAppearance = ShapeAppearanceHelper.create(
            (20 * (Resources.getSystem().displayMetrics.density)) + 0.5f,
            ShapeAppearance.Builder()
        )
        // The radius above converts 20dp to pixels with rounding; at density 2.75 it is 20 * 2.75
        // + 0.5 = 55.5.
        val shapeDrawable = MaterialShapeDrawable(shapeAppearance)
        shapeDrawable.setFillColor(
            ContextCompat.getColorStateList(rootView.context, BaseR.color.colorEEEEF0)
        )
        binding.leftPointsTv.background = shapeDrawable
        // The badge is shown only when hasQuota(0) is false.
        binding.leftPointsTv.setVisibleOnMainThread(!VipManager.holder.get().hasQuota(0))
        // Fills the badge text right away instead of waiting for the first image load.
        updateLeftPoints()

        showContent(true)
        binding.clickListener = this
        binding.lightenRg.setOnCheckedChangeListener(LightenCheckListener(this))

        loadImage(true)
    }

    fun loadImage(isLighten: Boolean) {
        // The flow is cold: decoding and processing start only when launchIn collects it below.
        val bitmapId = flow {
            val bitmap = BitmapCacheHelper.loadBitmap(BitmapCacheHelper.provider.get(), imagePath)
                ?: throw IllegalStateException("Load layer imagePath failed.")
            emit(bitmap)
        }.mapNotNull { bitmap ->
            if (!filter.isDefaultValue()) {
                BitmapFilterProcessor().process(bitmap, FilterConfig(activity, filter))
            } else bitmap
        }.mapNotNull { bitmap ->
            if (isLighten) {
                BitmapFilterProcessor().process(bitmap, ContextEffect(activity))
            } else bitmap
        }.flowOn(Dispatchers.IO)

        loadJob?.cancel()
        // A failed decode or processing step is only printed, so the ImageView keeps whatever
        // bitmap it showed before.
        loadJob = bitmapId.catch { it.printStackTrace() }
            .onEach {
                binding.imageView.setImageBitmap(it)
                // The vipTipShown flag makes onVipRequired fire at most once per panel, after an
                // image is shown while the user has no quota.
                if (!vipTipShown && !VipManager.holder.get().hasQuota(0)) {
                    vipTipShown = true
                    onVipRequired.invoke(true)
                }
                updateLeftPoints()
            }.launchIn(getScope())
    }

    fun updateLeftPoints() {
        // Missing user info counts as 0 points, and negative values are clamped, so -3 is shown as
        // 0.
        val points = FreeTrialManager.holder.get().userInfo?.points ?: 0
        val bindPoints = max(points, 0)
        binding.leftPointsTv.text = binding.root.context.getString(BaseR.string.key_use_left1, bindPoints)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancelTv -> {
                onRemove()
            }

            R.id.confirmTv -> {
                // Reads the current radio selection, not which variant was last loaded into the
                // preview.
                val isLighten = binding.lightenRg.checkedRadioButtonId == R.id.lightenRb
                onLightenChanged.invoke(isLighten)
                onRemove()
            }

            R.id.leftPointsTv -> {
                EventTracker.holder.get()
                // The same value is passed below as the source page key when navigating.
                EventTracker.trackNoTrialClick(3805)
                val bundle = bundleOf("key_vip_source_page" to 3805)
                ArouterNavigator.navigate(activity, bundle)
            }
        }
    }
}

/*
 * Routes one callback shape to three actions by type. 0 animates the activity's premium counter
 * toward the VIP total, 1 reloads the photo wall's media, and any other value applies the chosen
 * filter on the enhance panel. Each branch casts listener, so a type that doesn't match its
 * listener throws ClassCastException.
 */
package app.repair

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.cutout.enhance3.ApplyFilterResultSuspend
import app.cutout.enhance3.ApplyFilterToImageSuspend
import app.cutout.enhance3.EnhanceFilterPanel
import app.cutout4.ImageFilterData
import app.photowall.PhotoWallSheet
import app.vip.VipManager
import com.melvovan.drararix.module.cutout.ui.repair.NorneRenActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import photowall.PhotoWallViewModel

/** Shared callback; [type] selects which action runs for [listener]. */
class RepairActionHandler(val listener: View.OnClickListener, val type: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                val activity = listener as NorneRenActivity
                // Animate the premium counter from the shown value up to the current total.
                val currentValue = activity.binding.premiumTv.text.toString().toLongOrNull() ?: 0L
                // This is the gap to animate over. Empty or unparsable text counts as 0, so shown
                // 40 and a total of 100 gives 60, and a total below the shown value gives a
                // negative gap.
                val diff = VipManager.Companion.getInstance().getTotalDuration() - currentValue
                val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                animator.duration = 500L
                animator.interpolator = AccelerateDecelerateInterpolator()
                animator.addUpdateListener(PremiumCountAnimator(currentValue, diff, activity))
                animator.start()
                return Unit
            }
            1 -> {
                val sheet = listener as PhotoWallSheet
                // Skips the reload when the sheet is detached, because requireContext would throw.
                if (sheet.isAdded) {
                    val viewModel: PhotoWallViewModel = sheet.viewModel
                    val context: Context = sheet.requireContext()
                    viewModel.loadMedias(context, sheet.isVideo)
                }
                return Unit
            }
            else -> {
                val panel = listener as EnhanceFilterPanel
                val filterData = value as ImageFilterData
                val lutPath = filterData.filterLutAssetPath
                // Debounce keeps only the last emission within 200 ms. flowOn moves the filter
                // work upstream of it onto the IO dispatcher, while results are handled in the
                // panel's coroutine scope.
                val filterFlow = flow(ApplyFilterToImageSuspend(lutPath, panel, null))
                    .debounce(200L)
                    .flowOn(Dispatchers.IO)
                filterFlow.onEach(ApplyFilterResultSuspend(panel, null)).launchIn(panel.coroutineScope)
                return Unit
            }
        }
    }
}

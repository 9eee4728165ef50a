/*
 * Configures a bottom sheet of generation options. initData reads imageNumbers, ratioIndex and
 * funType from the arguments, sets the radio group and the best-ratio visibility, and posts
 * RestoreRatioSelection so the saved ratio is applied after layout. setArrowTipsVisible fades the
 * tips view in or out over 200 ms. After a fade-in, PostDelayedShow schedules DelayedAction to
 * hide the view 3 seconds later. The arrowTipsShown flag blocks repeated calls with the same
 * value.
 */
package app.alvarel

import android.content.res.Resources
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.base.ui.BaseBottomSheetDialogFragment
import app.file.ScreenUtils
import app.cutout.adapter.PaintingRatioAdapter
import app.studio.ClickHandler
import app.studio.PaintFactory
import app.studio.ViewClickListener
import com.google.android.material.search.j_2
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.R as CutoutR
import com.melvovan.drararix.module.cutout.databinding.CutoutBottomSheetTaltaLixConfigBinding
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity

class TaltaLixConfigDialog :
    BaseBottomSheetDialogFragment<CutoutBottomSheetTaltaLixConfigBinding>(
        CutoutBottomSheetTaltaLixConfigBinding::inflate
    ) {

    /**
     * Built on first access, and read as a PaintingRatioAdapter both here and by
     * RestoreRatioSelection.
     */
    val sizeAdapter = lazy(PaintFactory(this, 1))
    var funType = 12
    var arrowTipsShown = false

    var generatorActivity: TaltaLixGeneratorActivity? = null

    override fun getFixedHeight() = -2

    override fun initData(savedInstanceState: Bundle?) {
        // Half of the screen width left after a 56dp inset, plus an 8dp gap
        binding!!.bestRatioTv.updateLayoutParams {
            // For example, a 1080 px screen at density 3 gives (1080 - 168) / 2 + 24 = 480 px.
            width =
                (ScreenUtils.getScreenWidth() - (Resources.getSystem().displayMetrics.density * 56 + 0.5f).toInt()) / 2 +
                    (Resources.getSystem().displayMetrics.density * 8 + 0.5f).toInt()
        }

        val imageNumber = arguments?.getInt("imageNumbers", 1)
        when (imageNumber) {
            2 -> binding!!.numberRg.check(CutoutR.id.twoRb)
            4 -> binding!!.numberRg.check(CutoutR.id.fourRb)
            else -> binding!!.numberRg.check(CutoutR.id.oneRb)
        }

        // When the argument is absent, -1 restores the best-ratio option instead of a specific
        // item.
        val ratioIndex = arguments?.getInt("ratioIndex", -1) ?: -1

        funType = arguments?.getInt("funType", 12) ?: 12

        // Only funType 12, the default, shows the best-ratio toggle and the tips mark.
        binding!!.bestRatioTv.isVisible = funType == 12
        binding!!.ratioMarkIv.isVisible = funType == 12

        binding!!.root.post(RestoreRatioSelection(this, ratioIndex))

        binding!!.sizeRecycler.adapter = sizeAdapter.value as PaintingRatioAdapter

        applyBlur(ContextCompat.getColor(requireContext(), R.color.color66000000), 5)

        binding!!.closeIv.setOnClickListener(ClickHandler(this, 1))

        binding!!.generateBtn.setOnClickListener(ViewClickListener(this, 1))

        binding!!.bestRatioTv.setOnClickListener(j_2(this, 2))

        binding!!.ratioMarkIv.setOnClickListener {
            setArrowTipsVisible(!arrowTipsShown)
        }
    }

    fun setArrowTipsVisible(show: Boolean) {
        // Returning early when the state already matches avoids restarting the animation and
        // rescheduling the auto-hide.
        if (arrowTipsShown == show || !isBindingActive()) {
            return
        }
        arrowTipsShown = show

        val originAlpha = if (show) 0f else 1f
        binding!!.arrowTipsView.alpha = originAlpha
        binding!!.arrowTipsView.isVisible = show

        binding!!.arrowTipsView.animate()
            .alpha(1f - originAlpha)
            .setDuration(200)
            .withEndAction(PostDelayedShow(show, this))
            .start()
    }
}

/*
 * Runs one of two actions picked by type: type 0 saves a generated image, and any other type
 * animates the premium counter of a portrait result screen. The activity and the argument must be
 * the classes each branch casts to, or a ClassCastException is thrown.
 */
package app.taltalix

import android.animation.ValueAnimator
import android.os.Build
import android.view.animation.AccelerateDecelerateInterpolator
import app.painting.handlers.AiFacePortraitCounterListener
import app.painting.handlers.PortraitAnimationListener
import app.util.ArouterNavigator
import app.util.singletonListOf
import app.vip.VipManager
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityAiPaintingResultBinding
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity
import com.melvovan.drararix.module.cutout.ui.painting.AiFacePortraitResultActivity

class ActivityActionHandler(
    private val activity: BaseActivity,
    private val type: Int
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (type) {
            0 -> {
                val activity = activity as TaltaLixGeneratorActivity
                val image2 = value as String
                // Below API 30 the download waits on a WRITE_EXTERNAL_STORAGE request, with
                // PromptSubmitAction as its callback; from API 30 on it starts at once.
                if (Build.VERSION.SDK_INT < 30) {
                    ArouterNavigator.requestPermissions(
                        activity,
                        singletonListOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                        PromptSubmitAction(activity, image2)
                    )
                } else {
                    activity.aiViewModel.downloadImage(image2)
                }
            }
            else -> {
                val activity = activity as AiFacePortraitResultActivity
                val currentText = (activity.getBinding() as CutoutActivityAiPaintingResultBinding)
                    .premiumTv.text.toString().toIntOrNull() ?: 0
                // The gap between the premium count and the shown number. For example, text "3"
                // and a count of 8 give 5; text that does not parse counts as 0, so the gap is
                // then the whole count.
                val origin = VipManager.getInstance().getPremiumCount() - currentText
                ValueAnimator.ofFloat(0f, 1f).apply {
                    this.duration = 500
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener(AiFacePortraitCounterListener(currentText, origin, activity))
                    val animationListener = PortraitAnimationListener(activity)
                    addListener(animationListener)
                    start()
                }
            }
        }
    }
}

package app.cutout.support

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import com.melvovan.drararix.module.vip.ui.StudentBeanCouponActivity
import kotlin.Pair
import app.util.ArouterNavigator

/**
 * kind 0 returns the guide bitmap or null. Any other kind opens the web page and returns Unit.
 */
class GuideBitmapProvider(
    val context: Context,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> AppCompatResources.getDrawable(context, com.melvovan.drararix.module.cutout.R.drawable.cutout_ic_guide_text_left)
            ?.toBitmap()
        else -> {
            // context must be a StudentBeanCouponActivity here, or the cast throws.
            ArouterNavigator.navigate(
                context as StudentBeanCouponActivity,
                "/main/WebViewActivity",
                bundleOf(Pair("key_web_url", "https://site.example/student-discount-terms-conditions"))
            )
            Unit
        }
    }
}

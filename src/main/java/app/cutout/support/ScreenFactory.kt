/*
 * Builds one of four objects on demand, picked by arity: a watermark bitmap, the home sticky
 * adapter, a template-list adapter delegate, or a controller for TorteTroActivity. Each branch
 * casts ref to the type it needs, and any arity above 2 takes the last branch.
 */
package app.cutout.support

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import app.tortetro.TorteTroPromptCallback
import app.callbacks.FragmentCallback
import app.cutout.tortetro.TorteTroController
import app.home.adapter.HomeStickyAdapter
import app.home.adapter.SubCreativeAdapterDelegate
import app.templates.handlers.TemplateClickHandler
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.ui.edit.TorteTroActivity
import com.melvovan.drararix.module.main.ui.main.ui.TemplateListActivity
import home.HomeFragment
import home.ActivityCallbackLambda
import home.ViewPagerHeightAction

class ScreenFactory(private val ref: Any, private val arity: Int) : Function0<Any?> {
  override fun invoke(): Any? {
    when (arity) {
      // Non-mainland distributions get cutout_ic_watermark, mainland gets the _cn drawable.
      // toBitmap renders it at its intrinsic size, and a drawable that fails to load gives null.
      0 -> return with(ref as Context) { AppConfig.distribution().isMainland().let { isMainland -> AppCompatResources.getDrawable(this, if (!isMainland) R.drawable.cutout_ic_watermark else R.drawable.cutout_ic_watermark_cn)?.toBitmap() } }
      // The adapter gets the fragment's menuAdapter plus four callbacks, each bound to this
      // fragment.
      1 -> return with(ref as HomeFragment) { HomeStickyAdapter(menuAdapter, ViewPagerHeightAction(this, 0), HomeFragmentAction(this, 1), FragmentCallback(this, 1), ActivityCallbackLambda(this, 0)) }
      // Clicks from the delegate go to a TemplateClickHandler bound to this activity.
      2 -> return with(ref as TemplateListActivity) { SubCreativeAdapterDelegate(TemplateClickHandler(this)) }
      else -> return with(ref as TorteTroActivity) { TorteTroController(this, TorteTroPromptCallback(this, 0)) }
    }
  }
}

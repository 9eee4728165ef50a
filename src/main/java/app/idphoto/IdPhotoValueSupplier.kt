package app.idphoto

import android.content.res.Resources
import app.cutout.cache.OutlinePaintFactory
import app.cutout.idphoto.IdPhotoFragment
import app.file.ScreenUtils

/**
 * Supplies lazily created values, selected by a kind tag.
 */
class IdPhotoValueSupplier(private val kind: Int) : () -> Any {
  override fun invoke(): Any = when (kind) {
    0 -> IdPhotoFragment()
    1 -> {
      val w: Int = ScreenUtils.getScreenWidth()
      // 16dp in pixels, rounded to nearest by adding 0.5 before truncating. At density 3.0 this
      // gives 48px.
      val p: Int = (16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
      // item width for five items with six 16dp gaps
      (w - p * 6) / 5
    }
    else -> OutlinePaintFactory.createStrokePaint()
  }
}

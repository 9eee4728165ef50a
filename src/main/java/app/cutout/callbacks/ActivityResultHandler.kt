/*
 * A result callback keyed by behavior. Mode 0 takes a CropImageInfo and caches its bitmap through
 * the BitmapCacheHelper singleton. It then passes the bitmap, mask path, crop offsets and cache
 * option to cutoutPresenter for the transform view's current layer, and CropInfoCallback receives
 * the outcome. Other modes pass a State to AccountCenterActivity's bind-conflict handler. The
 * argument must match the mode's type, or the cast throws ClassCastException.
 */
package app.cutout.callbacks

import androidx.appcompat.app.AppCompatActivity
import app.cutout.cache.BitmapCacheHelper
import com.dratalor.accountui.ui.activity.AccountCenterActivity
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.zhy.http.okhttp.model.State
import app.cutout.support.CropImageInfo

/**
 * - 模式 0：缓存裁剪结果的位图后交给 cutoutPresenter 处理，并隐藏 cropView；
 * - 其它：交给 [AccountCenterActivity] 处理 [State]。
 */
class ActivityResultHandler(
    val activity: AppCompatActivity,
    val behavior: Int,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (behavior) {
            0 -> {
                val activity = activity as CutoutActivity
                val result = it as CropImageInfo
                val option =
                    BitmapCacheHelper.getInstance()
                        .cacheBitmap(sourceBitmap = result.bitmap, isLongBitmap = false)

                activity.cutoutPresenter.process(
                    layer = activity.binding.transformView.currentLayer,
                    bitmap = result.bitmap,
                    maskPath = result.maskPath,
                    options = option,
                    callback = CropInfoCallback(result, activity),
                    cropLeft = result.cropX,
                    cropTop = result.cropY
                )
                // cropView is nullable, so the fade-out is skipped when there is no crop view.
                activity.cropView?.fadeOut()
            }

            else -> {
                val activity = activity as AccountCenterActivity
                val state = it as State
                AccountCenterActivity.Companion.handleBindConflictState(activity, state)
            }
        }
    }
}

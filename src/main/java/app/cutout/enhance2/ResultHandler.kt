/*
 * A single callback class whose behaviour is chosen by `type`. Type 0 treats `target` as an
 * `EnhanceBeautyLayout` and `t` as the selected `EnhanceItem`. Any other type treats `target` as a
 * `Context` and `t` as a `Result`, and shows a feedback toast. A mismatched target or argument
 * type makes the casts throw.
 */
package app.cutout.enhance2

import android.content.Context
import app.cutout.model.EnhanceItem
import app.error.Result
import com.melvovan.drararix.lib.base.R
import imageutil.ToastUtils
import kotlinx.coroutines.launch

class ResultHandler(
    private val target: Any,
    private val type: Int,
) : (Any) -> Any {

    override fun invoke(t: Any): Any {
        when (type) {
            0 -> {
                val layout = target as EnhanceBeautyLayout
                val enhanceItem = t as EnhanceItem
                // The item is recorded before the lookup, so `applyCacheInfo` sees it.
                layout.currentItem = enhanceItem
                val cacheInfo = layout.cacheMap[enhanceItem.id]
                // The handler returns true when a cached result was applied. It returns false when
                // a capture was launched, whose result reaches `onApply` later.
                return if (cacheInfo != null) {
                    layout.applyCacheInfo(cacheInfo)
                    true
                } else {
                    layout.layoutScope.launch {
                        val previewBitmap = layout.binding.imageEnhanceView.captureBitmap(false)
                        // A null capture skips `onApply`.
                        previewBitmap?.also {
                            layout.onApply(it, enhanceItem.progress, enhanceItem.strength)
                        }
                    }
                    false
                }
            }

            else -> {
                val context = target as Context
                val result = t as Result
                // Only an exact `true` counts as success. Both `false` and null show the
                // commit-error message.
                if (result.value == true) {
                    val feedbackValue = context.getString(R.string.key_feedback_success)
                    ToastUtils.showToastWithBackground(context, feedbackValue)
                } else {
                    val feedbackError = context.getString(R.string.key_feedback_commit_error)
                    ToastUtils.showToastWithBackground(context, feedbackError)
                }
                return Unit
            }
        }
    }
}

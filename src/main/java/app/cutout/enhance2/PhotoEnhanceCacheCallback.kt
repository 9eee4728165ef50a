package app.cutout.enhance2

import app.bitmap2.CacheInfo
import account.login.BindEmailFragment
import user.model.BaseUserInfo
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity

/**
 * Lambda class shared by two call sites, selected by [kind]:
 *  - kind 0 / PhotoEnhanceActivity: receives the CacheInfo result, clears isWaitingResult
 *    and passes the result to the embedded eraser layout
 *  - other  / BindEmailFragment: passes the received user info to the fragment
 */
class PhotoEnhanceCacheCallback(private val owner: Any, private val kind: Int) : Function1<Any?, Any?> {
    /**
     * owner must match kind. kind 0 expects a CacheInfo, and other kinds expect a non-null
     * BaseUserInfo.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = owner as PhotoEnhanceActivity
                val cacheInfo = value as CacheInfo

                val eraserLayout = activity.aiEraserLayout
                if (eraserLayout != null) {
                    eraserLayout.updateFixedImage(cacheInfo, false)
                }
                return Unit
            }
            else -> {
                val fragment = owner as BindEmailFragment
                val userInfo = value as BaseUserInfo?
                fragment.onEmailBound(userInfo)
                return Unit
            }
        }
    }
}

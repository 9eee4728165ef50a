/*
 * Handles two callbacks chosen by actionId. When a scene category loads, the generator screen
 * marks its current template among the category's templates and switches from the prompt panel to
 * the scenes panel. Otherwise, a user info value read from cache is logged and a fresh request is
 * started.
 */
package taltalix

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.model2.UserInfo
import app.taltalix.AiStyleAdapter
import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity
import app.ai.model.TaltaLixScenesCategory
import app.user.UserManager

/**
 * Scene loaded handler
 */
class SceneLoadedHandler(
    val target: Any,
    val actionId: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (actionId) {
            0 -> {
                val source = target as TaltaLixGeneratorActivity
                val category = value as TaltaLixScenesCategory
                // Reading the lazy's value creates the adapter on first use; it must be an
                // AiStyleAdapter or the cast throws.
                val adapter = source.sceneAdapterLazy.value as AiStyleAdapter
                adapter.selectStyle(source.templateId, category.templates)
                source.binding.scenesFrame.visibility = View.VISIBLE
                source.binding.promptLayout.visibility = View.GONE
                WindowInsetsControllerCompat(source.window, source.window.decorView)
                    .hide(WindowInsetsCompat.Type.ime())
                source.updateGenerateButton()
                return Unit
            }
            else -> {
                val source = target as UserManager
                val userInfo = value as UserInfo
                Logger.d("UserManager", "Read cache user info: $userInfo")
                source.requestUserInfo()
                return Unit
            }
        }
    }
}

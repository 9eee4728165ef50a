/*
 * A no-argument factory where the variant picks what to build or run. Variant 0 creates the
 * feedback image adapter and 1 opens the photo picker from PhotoWallSheet. Variant 2 builds the
 * creative template adapter wired back to its fragment, 3 builds a filter adapter for the VIP
 * screen, and any other value runs the history preview save action straight away. The return value
 * is either a new object or the called action's result, so a caller must know which variant it
 * holds.
 */
package account.ui.listeners

import app.editlist.FeedbackImageAdapter
import app.photowall.PhotoWallSheet
import com.melvovan.drararix.module.vip.ui.OverseaVipActivity
import app.home.adapter.CreativeTemplateAdapter
import app.cutout.callbacks.DispatchCallback
import home.AccountStateHandler
import home.NewCreativeFragment
import home.TemplateListStarter
import home.TemplateSelectionHandler
import kk.FilterAdapter
import app.cutout.raldera.HistoryPreviewSaveAction

class SwitchFactory(val target: Any, val variant: Int) : Function0<Any?> {

    override operator fun invoke(): Any? {
        return when (variant) {
            0 -> {
                val activity = target as com.melvovan.drararix.module.main.ui.feedback.FeedbackActivity
                FeedbackImageAdapter(activity)
            }

            1 -> {
                val fragment = target as PhotoWallSheet
                fragment.selectPresenter.value.open(fragment.requireContext(), fragment.galleryLauncher)
            }

            2 -> {
                val fragment = target as NewCreativeFragment
                // All three callbacks point at the same fragment; the two handlers are created
                // with their variant 0.
                CreativeTemplateAdapter(
                    TemplateListStarter(fragment, 0),
                    TemplateSelectionHandler(fragment, 0),
                    AccountStateHandler(fragment)
                )
            }

            3 -> {
                val activity = target as OverseaVipActivity
                FilterAdapter(DispatchCallback(activity, 1))
            }

            else -> {
                // Unlike the branches above, this one does its work immediately and returns
                // whatever the action returns.
                HistoryPreviewSaveAction(
                    target as com.melvovan.drararix.module.cutout.ui.swap_face.AIImageHistoryPreviewActivity
                ).invoke()
            }
        }
    }
}

/*
 * Two-argument dispatcher whose result type is Any, so the account branch can return whatever
 * dingtalkBindCallback returns; the other branches return Unit. Kind 0 scrolls a
 * TemplateListActivity to a category and a template. Kind 1 forwards a code and an info map to
 * AccountCenterActivity, and any other kind opens the preview screen for a tapped history image.
 */
package app.ui.actions2

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dratalor.accountui.ui.activity.AccountCenterActivity
import com.melvovan.common.cutout.data.ImageHistoryData
import com.melvovan.drararix.lib.common.R
import com.melvovan.drararix.module.cutout.ui.swap_face.AIImageHistoryActivity
import com.melvovan.drararix.module.cutout.ui.swap_face.AIImageHistoryPreviewActivity
import com.melvovan.drararix.module.main.export.data.CutoutTemplate
import com.melvovan.drararix.module.main.ui.main.ui.TemplateListActivity
import app.main.export.TaltaLixTemplate

/**
 * function:activity的action回调分发器
 */
class TemplateListDispatcher(
    private val activity: AppCompatActivity,
    private val kind: Int
) : (Any?, Any?) -> Any {

    override fun invoke(
        data1: Any?,
        data2: Any?
    ): Any {

        // Each branch returns from inside the when, so the when's own value is not used.
        when (kind) {
            0 -> {
                val activity =
                    activity as TemplateListActivity

                val templateId =
                    data1 as String

                val categoryPosition =
                    data2 as Int

                // lazyBannerAdapter.value serves as the smooth scroller for the category list: its
                // targetPosition is set first, then it is passed to startSmoothScroll.
                activity.lazyBannerAdapter
                    .value
                    .targetPosition =
                    categoryPosition

                (activity
                    .binding
                    .categoryRecycler
                    .layoutManager as LinearLayoutManager)
                    .startSmoothScroll(
                        activity.lazyBannerAdapter.value
                    )

                // templateType 1 matches templateId against CutoutTemplate ids in templateAdapter.
                // Every other type compares it with TaltaLixTemplate templateCode in
                // altTemplateAdapter.
                val index = when (activity.templateType) {
                    1 -> {

                        activity.templateAdapter.items
                            .indexOfFirst { (it as CutoutTemplate).templateId == templateId }
                    }

                    else -> {

                        activity.altTemplateAdapter.items
                            .indexOfFirst { (it as TaltaLixTemplate).templateCode == templateId }
                    }
                }

                // isAigcPending is set and the grid scrolled only when the id is found; otherwise
                // only the category list moves.
                if (index != -1) {

                    activity.isAigcPending =
                        true

                    // lazyHeaderAdapter.value likewise acts as the grid's scroller, targeted at
                    // the matched index.
                    activity.lazyHeaderAdapter
                        .value
                        .targetPosition =
                        index

                    (activity.binding
                        .templateRecycler
                        .layoutManager as StaggeredGridLayoutManager)
                        .startSmoothScroll(
                            activity.lazyHeaderAdapter.value
                        )
                }

                return Unit
            }

            1 -> {
                val accountActivity = activity as AccountCenterActivity

                val code = data1 as String

                // As with the List cast below, only the Map type is checked at runtime, not its
                // keys or values.
                val info = data2 as Map<*, *>

                return accountActivity.dingtalkBindCallback(code, info)
            }

            else -> {
                val activity = activity as AIImageHistoryActivity

                val imageData = data1 as ImageHistoryData

                // Element types are not checked at runtime. The list is copied into an ArrayList
                // because putParcelableArrayListExtra takes that type.
                val imageList = data2 as List<ImageHistoryData>

                val intent =
                    Intent(
                        activity,
                        AIImageHistoryPreviewActivity::class.java
                    ).apply {

                        putExtra(
                            "imageData",
                            imageData
                        )

                        putParcelableArrayListExtra(
                            "key_image_list",
                            ArrayList(imageList)
                        )

                        // historyFrom is passed along so the preview screen receives the same
                        // source value as this screen.
                        putExtra(
                            "key_image_history_from",
                            activity.historyFrom
                        )
                    }

                activity.activityLauncher
                    .launch(intent)

                // Called right after launch so the slide-in-right and slide-out-left animations
                // apply to this transition.
                activity.overridePendingTransition(
                    R.anim.page_slide_in_right,
                    R.anim.page_slide_out_left
                )

                return Unit
            }
        }
    }
}

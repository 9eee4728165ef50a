/*
 * A single-argument callback with four behaviours keyed by variant. Variant 0 stores a chosen
 * report reason id and enables the report button. Variant 1 logs a failed save on
 * BaseSaveFragment. Variant 2 deletes the image at a given position from the retouch list. Any
 * other value applies a loaded AI style to AIRaldeRaActivity. Each branch casts target and
 * argument to its own types, so the variant must match the object it was built with.
 */
package account.ui.listeners

import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.swap_face.AIRaldeRaActivity
import com.melvovan.drararix.module.main.ui.feedback.ReportActivity
import app.providers.setVisibleOnMainThread
import app.batch.TemplateListBean
import sh.RefreshMode
import retouch.sheet.ImageRetouchSheet
import imageutil.ToastUtils

class SwitchHandler(val target: Any, val variant: Int) : Function1<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                val activity = target as ReportActivity
                val it = p1 as String
                // The id is stored before the button is enabled, so a click that reaches
                // ReportClickListener finds a reportId already set.
                activity.reportId = it
                activity.binding.reportBtn.isEnabled = true
                Unit
            }

            1 -> {
                val fragment = target as cutout.save.BaseSaveFragment
                val msg = p1 as String
                // The error text only goes to the log; the user sees the loading view hidden but
                // no message.
                fragment.hideLoadingView(waitResult = true)
                Logger.e(fragment.TAG, "saveType: 0, onSaveImage error: $msg")
            }

            2 -> {
                val sheet = target as ImageRetouchSheet
                val position = p1 as Int
                // Nothing happens if the sheet has no retouch activity or the activity has no
                // image list. toMutableList makes a copy, and the edit only takes effect when
                // imageList is reassigned below.
                sheet.retouchActivity?.let { activity ->
                    activity.imageList?.toMutableList()?.let { list ->
                        ToastUtils.showToastWithBackground(
                            activity.applicationContext,
                            activity.getString(
                                R.string.key_delete
                            )
                        )
                        // position must lie in 0 until list.size, or removeAt throws
                        // IndexOutOfBoundsException. The delete toast has already been shown by
                        // the time this runs.
                        list.removeAt(position)
                        // When the last image is removed, for example position 0 in a one-item
                        // list, several things reset. currentIndex becomes -1, the image view is
                        // unlocked, edit mode switches to RefreshMode.MANUAL, and saving is
                        // disabled.
                        if (list.isEmpty()) {
                            activity.currentIndex = -1
                            activity.binding.fixImageView.setLocked(isLocked = false)
                            activity.setEditMode(RefreshMode.MANUAL)
                            activity.binding.saveIv.isEnabled = false
                        }
                        // The shortened list is assigned first, so updateNavigationButtons works
                        // against the new contents.
                        activity.imageList = list
                        activity.updateNavigationButtons()
                    }
                }
                Unit
            }

            else -> {
                val activity = target as AIRaldeRaActivity
                val aiStyleBean = p1 as app.batch.AiStyleData
                // The template id is stored for every style type, whichever branch below runs.
                activity.chooseTemplateId = aiStyleBean.templateId
                val type = aiStyleBean.type
                // Only types 205 to 208 reach the mapping, and each of them maps to itself; type
                // 206, for example, sets styleType to 206. Any other type leaves styleType
                // unchanged.
                if (type == 205 || type == 206 || type == 207 || type == 208) {
                    activity.styleType = when (aiStyleBean.type) {
                        101 -> 11
                        102 -> 4
                        103 -> 0
                        104 -> 2
                        105 -> 16
                        106 -> 5
                        107 -> 13
                        108 -> 1
                        109 -> 7
                        110 -> 19
                        111 -> 9
                        112 -> 6
                        113 -> 18
                        201 -> 17
                        202 -> 12
                        203 -> 15
                        204 -> 10
                        205 -> 205
                        206 -> 206
                        207 -> 207
                        208 -> 208
                        301 -> 301
                        302 -> 302
                        303 -> 303
                        else -> -1
                    }
                }
                val templateList: List<TemplateListBean>? = aiStyleBean.templates
                // A null or empty template list shows the empty layout and hides the list frame.
                // Otherwise the adapter receives the templates along with the current style id to
                // select, and the two views swap visibility.
                if (templateList.isNullOrEmpty()) {
                    activity.binding.emptyLayout.setVisibleOnMainThread(true)
                    activity.binding.templateListFrame.setVisibleOnMainThread(false)
                } else {
                    activity.adapter.submitStylesAndSelect(activity.currentStyleId, templateList)
                    activity.binding.emptyLayout.setVisibleOnMainThread(false)
                    activity.binding.templateListFrame.setVisibleOnMainThread(true)
                }
            }
        }
    }
}

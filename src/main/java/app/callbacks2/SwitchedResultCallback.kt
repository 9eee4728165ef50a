/*
 * One-argument callback whose kind chooses how the incoming value is handled. The value is cast to
 * an Int, a Result, a CutoutTemplateData or an Int again for the account screen. Kinds 0 to 2
 * return Unit, while the last branch returns whatever onResultCode returns.
 */
package app.callbacks2

import androidx.core.os.bundleOf
import app.error.Result
import app.util.ArouterNavigator
import com.dratalor.accountui.ui.activity.AccountRegisterActivity
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.id.EditIDPhotoActivity
import com.melvovan.drararix.module.main.ui.main.MainActivity
import home.ProductStudioTabFragment
import imageutil.ToastUtils
import template.CutoutTemplateData

internal class SwitchedResultCallback(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                (target as MainActivity).onFunctionSelected(p1 as Int?)
                Unit
            }
            1 -> {
                val activity = target as EditIDPhotoActivity
                val result = p1 as Result
                // Only an explicit true counts as success; false or null data both show the error
                // toast.
                if (result.data == true) {
                    ToastUtils.show(activity, activity.getString(R.string.key_feedback_success))
                } else {
                    ToastUtils.show(activity, activity.getString(R.string.key_feedback_commit_error))
                }
                Unit
            }
            2 -> {
                val fragment = target as ProductStudioTabFragment
                val data = p1 as CutoutTemplateData
                // Opens the template list for the tapped category. The id is sent as a String and
                // compose-template mode is turned off.
                ArouterNavigator.navigate(
                    fragment,
                    "/main/NewTemplateListActivity",
                    bundleOf(
                        "key_category_name" to data.categoryName,
                        "key_compose_template" to false,
                        "key_category_id" to data.categoryId.toString()
                    )
                )
                Unit
            }
            else -> AccountRegisterActivity.onResultCode(target as AccountRegisterActivity, p1 as Int?)
        }
}

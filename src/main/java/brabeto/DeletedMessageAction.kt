package brabeto

import com.melvovan.drararix.lib.base.R
import imageutil.ToastUtils

/** After a history message is deleted: says so, and shows the empty prompt once the list is empty. */
class DeletedMessageAction(private val fragment: BrabeToFragment) : () -> Unit {
    override fun invoke() {
        fragment.let {
            ToastUtils.showToastWithBackground(it.context, it.getString(R.string.key_delete_success))
            // The prompt popup appears only when the list is empty.
            if (it.designerAdapter.itemCount <= 0) it.showPromptPopup()
        }
    }
}

package select

import account.password.FunctionGuideBottomSheet
import account.password.FunctionTypeListener
import app.dialog.OnItemSelectedListener

/**
 * The function guide of the main screen: the guide sheet of its function_type, whose button
 * reports that type to the listener as the selected item.
 */
class ItemSelectDialog : FunctionGuideBottomSheet(), FunctionTypeListener {

    private var itemListener: OnItemSelectedListener? = null

    fun setClickListener(itemSelectedListener: OnItemSelectedListener) {
        itemListener = itemSelectedListener
        listener = this
    }

    override fun onFunctionTypeChanged(type: Int) {
        itemListener?.onItemSelected(type)
    }
}

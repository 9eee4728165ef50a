/*
 * Dispatches on the stored index: 0 returns FrameworkSQLiteOpenHelper.a for the helper argument, 1
 * inflates the activity's view binding, and any other index runs the clear action for an enhance
 * activity and returns Unit.
 */
package androidx.sqlite.db.framework

import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import app.cutout.support.BeautyLayoutClearAction
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity

// Runs one of several small actions, chosen by index.
class ActivityBindingAction(private val arg: Any?, private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        val i = index
        if (i == 0) {
            return FrameworkSQLiteOpenHelper.a(arg as FrameworkSQLiteOpenHelper)
        }
        if (i != 1) {
            BeautyLayoutClearAction(arg as PhotoEnhanceActivity).invoke()
            return Unit
        }
        val baseActivity = arg as BaseActivity<*>
        val bindingBlock = baseActivity.getBindingBlock()
        val layoutInflater: LayoutInflater = baseActivity.layoutInflater
        // The binding block receives the activity's own inflater, and its result is cast to
        // ViewDataBinding, which throws if the block returns another type.
        return bindingBlock.invoke(layoutInflater) as ViewDataBinding
    }
}

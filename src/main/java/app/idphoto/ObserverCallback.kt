/*
 * LiveData observer whose kind picks the reaction. Kind 0 finishes an IDPhotoSizeActivity on any
 * FinishEvent, ignoring its content. Other kinds convert each ProductBean and apply it to a
 * BasePurchaseActivity.
 */
package app.idphoto

import androidx.lifecycle.Observer
import com.pelnemex.payment.bean.ProductBean
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.ui.id.IDPhotoSizeActivity
import com.melvovan.drararix.module.vip.ui.BasePurchaseActivity
import login.FinishEvent

/**
 * Shared livedata-observer callback; the kind selects the body.
 */
class ObserverCallback(private val activity: BaseActivity, private val kind: Int) : Observer<Any> {
  override fun onChanged(e: Any) {
    when (kind) {
      0 -> {
        val a = activity as IDPhotoSizeActivity
        // A value that is not a FinishEvent throws ClassCastException here, before finish.
        val event = e as FinishEvent
        a.finish()
      }
      else -> {
      val a = activity as BasePurchaseActivity
        a.applyProduct(a.convertProduct(e as ProductBean))
      }
    }
  }
}

/*
 * Handles three callbacks chosen by index, casting the stored argument and the callback value to
 * the types each case needs. Index 0 is the Google connection failure path for ProductManager
 * loads, 1 forwards to the account center's callback and returns its result, and any other index
 * dismisses the preview's toast.
 */
package payment.google

import app.ai.model.EnhanceImageInfo
import com.pelnemex.payment.bean.ProductBean
import com.dratalor.accountui.ui.activity.AccountCenterActivity
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhancePreviewActivity
import user.model.BaseUserInfo
import java.net.ConnectException

// Handles one of several callback results, chosen by index (the bind-phone one is account.login.BindPhoneCodeStateObserver).
class PurchaseResultHandler(private val arg: Any?, private val index: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        return when (index) {
            0 -> {
                val productBean = arg as ProductBean
                // When errors are being reported the product is not cached at all; otherwise it is
                // cached without Play prices, tagged with a message that names the failure.
                if (ProductManager.reportErrors) {
                    ProductManager.errorLiveData.postValue(ConnectException("Google service connect failed."))
                } else {
                    ProductManager.cacheProducts("Collect google service failed.", productBean)
                }
                Unit
            }
            1 -> AccountCenterActivity.qqClickCallback(arg as AccountCenterActivity, obj as BaseUserInfo)
            else -> {
                val photoEnhancePreviewActivity = arg as PhotoEnhancePreviewActivity
                val enhanceImageInfo = obj as EnhanceImageInfo
                // A null toastHelper leaves nothing to dismiss, and the branch still returns Unit.
                photoEnhancePreviewActivity.toastHelper?.dismiss()
                Unit
            }
        }
    }
}

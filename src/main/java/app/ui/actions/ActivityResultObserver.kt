package app.ui.actions

/**
 * LiveData observer. [kind] 0 passes the loaded products to the purchase screen;
 * any other value closes the activity.
 */
class ActivityResultObserver(
    val activity: com.melvovan.drararix.lib.common.ui.BaseActivity<*>,
    val kind: Int,
) : androidx.lifecycle.Observer<kotlin.Any?> {

    override fun onChanged(value: kotlin.Any?) {
        when (kind) {
            0 -> {
                val purchaseActivity = activity as com.melvovan.drararix.module.vip.ui.BasePurchaseActivity<*>
                // The cast throws unless the LiveData emits a ProductBean. Null throws too.
                val bean = value as com.pelnemex.payment.bean.ProductBean
                // Conversion runs on every emission.
                purchaseActivity.showProducts(purchaseActivity.extractGoodsList(bean).toMutableList())
            }
            else -> activity.finish()
        }
    }
}

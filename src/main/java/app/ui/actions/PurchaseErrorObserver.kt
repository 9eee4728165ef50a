package app.ui.actions

/**
 * Forwards payment errors to the purchase screen.
 */
class PurchaseErrorObserver(
    val activity: com.melvovan.drararix.module.vip.ui.BasePurchaseActivity<*>,
) : androidx.lifecycle.Observer<kotlin.Any?> {

    override fun onChanged(value: kotlin.Any?) {
        // The LiveData must carry a Throwable. Null or any other value makes the cast throw.
        activity.onProductsError(value as kotlin.Throwable)
    }
}

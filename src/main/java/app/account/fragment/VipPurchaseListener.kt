/*
 * Callbacks for protocol link clicks and for agreeing to buy an SKU.
 */
package app.account.fragment

import androidx.fragment.app.DialogFragment

interface VipPurchaseListener {

    fun onProtocolClick(goSubscribe: Boolean)

    fun onPurchaseAgree(dialog: DialogFragment, skuId: String, purchaseChannelForm: Int)
}

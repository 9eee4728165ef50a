package paydata

/** What the mainland pay sheet (PayBottomDialog) pays for. */
class PayDialogParams {
    var token: String? = null
    var goodsId: String = ""
    var isSubscribe = false
    var wxAppId: String? = null
    var priceText: String? = null
    var isFromVip = false
}

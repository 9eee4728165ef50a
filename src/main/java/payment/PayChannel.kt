/*
 * The payment channels, each carrying a readable name for its service.
 */
package payment

enum class PayChannel(val channelName: String) {
    GOOGLEPAY("Google Pay"), ALIPAY("Alipay"), WX("WeChat Pay")
}

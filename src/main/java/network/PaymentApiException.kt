/*
 * PaymentApiException is another name for WXNetworkException, and both denote one type.
 */
package network

typealias PaymentApiException = WXNetworkException

/*
 * Two flags that say whether hostname and SSL certificate checks are skipped.
 */
package httpconfig

data class HttpClientConfig(
    val isNeedSkipHostnameVerifier: Boolean,
    val isNeedSkipSSLCertVerifier: Boolean
)

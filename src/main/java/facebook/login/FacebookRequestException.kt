/*
 * Exception holding only a detail message, passed unchanged to SdkException.
 */
package facebook.login

class FacebookRequestException(detailMessage: String) : SdkException(detailMessage) {

    companion object {
        const val serialVersionUID = 1L
    }
}

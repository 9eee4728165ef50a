/*
 * Adapts a ResponseParser into a (Response, String) callback. With kind 0 the target must be a
 * HeaderApiClient, otherwise the cast throws ClassCastException.
 */
package payment.api

import network.ResponseParser
import okhttp3.Response

class CastResponseHandler(
  val target: ResponseParser,
  val kind: Int
) : (Response, String) -> Any? {
  override fun invoke(response: Response, body: String): Any? {
    return when(kind) {
      0 ->  (target as HeaderApiClient).handleResponse(response, body)
      else -> target.handleResponse(response, body)
    }
  }

}

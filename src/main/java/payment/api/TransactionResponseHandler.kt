/*
 * Wraps a ResponseParser as a (Response, String?) callback so a null body can be passed. Either
 * kind calls target.handleResponse.
 */
package payment.api

import network.ResponseParser
import okhttp3.Response

class TransactionResponseHandler(
  val target: ResponseParser,
  val kind: Int
) : (Response, String?) -> Any? {

  override fun invoke(response: Response, body: String?): Any? {
    return when(kind) {
      0 ->  target.handleResponse(response, body)
      else -> target.handleResponse(response, body)
    }
  }

}

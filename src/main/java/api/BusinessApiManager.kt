package api

import app.request.RequestParams
import app.user.UserManager
import app.user.api.BaseApi

/** The account host's requests that the settings screens make for the logged-in user. */
class BusinessApiManager private constructor() {
    val api = BusinessApi()

    class BusinessApi : BaseApi() {
        /** The logged-in user's token goes with each request. */
        override fun getHeader(): MutableMap<String, String> {
            val map = super.getHeader()
            RequestParams.addAuthHeader(UserManager.getInstance().token, map)
            return map
        }

        /** Deletes the user's account; the password goes only when one is given. True once it is deleted. */
        fun unregister(userId: String?, password: String?, productId: String): Boolean {
            val params = mutableMapOf("product_id" to productId)
            if (password != null) params["password"] = password
            return httpDeleteData("/base/passport/v1/api/users/${userId.orEmpty()}", params, true)
        }
    }

    companion object {
        @JvmStatic
        val instance = BusinessApiManager()
    }
}

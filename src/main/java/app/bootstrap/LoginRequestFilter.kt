package app.bootstrap

/** Picks the responses whose status JsonResponseInterceptor checks: the login and passport requests. */
class LoginRequestFilter : (String, String) -> Boolean {
    override fun invoke(method: String, url: String) = url.contains("login") || url.contains("passport")
}

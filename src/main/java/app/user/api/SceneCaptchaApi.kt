/*
 * JSON API configured through two fields. scene is required: getDefaultParams adds its value and
 * throws when it is unset. captcha is optional and, when set, is sent as the X-CAPTCHA header.
 */
package app.user.api

class SceneCaptchaApi : JsonParamsApi() {

    var scene: CaptchaApi.CaptchaScene? = null
    var captcha: String? = null

    override fun getDefaultParams(): MutableMap<String, String?> {
        val map = super.getDefaultParams()
        map["scene"] = scene?.value ?: throw Exception("场景未设置")
        return map
    }

    override fun getHeader(): MutableMap<String, String> {
        val map = super.getHeader()
        captcha?.let {
            map["X-CAPTCHA"] = it
        }
        return map
    }
}

package app.user.api

/** Captcha requests name the flow they serve by a scene. */
class CaptchaApi {
    enum class CaptchaScene(val value: String) {
        SCENE_BIND("bind"),
        SCENE_FORCE_BIND("force_bind"),
        SCENE_REBIND("rebind"),
        SCENE_RESET_PWD("reset_password"),
        SCENE_REGISTER("register"),
        SCENE_LOGIN("login")
    }
}

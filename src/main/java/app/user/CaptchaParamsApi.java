/*
 * Adds a required scene to the default parameters and an optional captcha header on top of the
 * BaseParamsApi defaults.
 */
package app.user;

import scene.SceneParam;

import java.util.Map;

public final class CaptchaParamsApi extends BaseParamsApi {
    public SceneParam scene;  // 场景（必填）

    @Override
    public final Map<String, String> getDefaultParams() {
        try {
            final Map<String, String> defaultParams = super.getDefaultParams();
            SceneParam scene = this.scene;
            // Without a scene, a checked Exception is thrown and then rethrown through
            // sneakyThrow, so callers get it even though the method declares none.
            if (scene == null) {
                throw new Exception("场景未设置");
            }
            defaultParams.put("scene", scene.value);
            return defaultParams;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 验证码
    public String captcha;

    @Override
    public final Map<String, String> getHeader() {
        Map<String, String> header = super.getHeader();
        // The X-CAPTCHA header is added only when captcha is non-null; otherwise the base headers
        // are returned unchanged.
        if (captcha != null) {
            header.put("X-CAPTCHA", captcha);
        }
        return header;
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

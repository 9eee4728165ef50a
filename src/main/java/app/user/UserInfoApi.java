/*
 * Builds request headers for user-info calls, adding the token through HeaderUtil and logging a
 * warning when no token is set.
 */
package app.user;

import android.util.Log;

import auth.HeaderUtil;

import java.util.Map;

public final class UserInfoApi extends BaseApi {
    public String token;

    @Override
    public final Map<String, String> getHeader() {
        // A null or empty token only logs a warning; the headers are still built and the token is
        // passed on as it is.
        if (token == null || token.length() == 0) {
            Log.w("UserInfoApi", "token未设置，请检查参数或者自己设置拦截器");
        }
        Map<String, String> header = super.getHeader();
        HeaderUtil.appendToken(token, header);
        return header;
    }
}

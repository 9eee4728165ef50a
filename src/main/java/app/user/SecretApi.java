/*
 * Adds a token to the base API headers by passing the token field and the header map to
 * HeaderUtil.appendToken.
 */
package app.user;

import auth.HeaderUtil;

import java.util.Map;

public final class SecretApi extends BaseApi {
    public String token;

    @Override
    public final Map<String, String> getHeader() {
        Map<String, String> header = super.getHeader();
        HeaderUtil.appendToken(token, header);
        return header;
    }
}

/*
 * Adds a token to the BaseParamsApi headers through HeaderUtil.appendToken, reading the token
 * field each time getHeader runs.
 */
package app.user;

import auth.HeaderUtil;

import java.util.Map;

public final class TokenParamsApi extends BaseParamsApi {
    public String token;

    @Override
    public final Map<String, String> getHeader() {
        Map<String, String> header = super.getHeader();
        HeaderUtil.appendToken(token, header);
        return header;
    }
}

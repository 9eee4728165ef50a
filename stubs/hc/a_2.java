// Stand-in for the QQ open SDK's API base (com.tencent.tauth:qqopensdk is not served), under the name the app's build
// left it: the common request parameters of a QQ token.
package hc;

import android.os.Bundle;
import tc.d_2;

public class a_2 {
    private final d_2.QQToken token;

    public a_2(d_2.QQToken token) { this.token = token; }

    public Bundle a() {
        Bundle b = new Bundle();
        if (token != null) {
            b.putString("oauth_consumer_key", token.a);
            b.putString("access_token", token.b);
            b.putString("openid", token.c);
        }
        return b;
    }
}

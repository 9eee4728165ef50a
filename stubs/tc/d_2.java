// Stand-in for the QQ open SDK's Tencent entry class (com.tencent.tauth:qqopensdk is not served), under the name the
// app's build left it: no QQ session is ever valid here, and a login answers that QQ sign-in is not available.
package tc;

import android.content.Context;

public class d_2 {
    /** The app's QQ auth: its token (b) and its login agent (a). */
    public final QQAuth a;

    private d_2(String appId) { a = new QQAuth(appId); }

    /** createInstance(context, appId, fileProviderAuthority). */
    public static d_2 d(Context context, String appId, String authority) { return new d_2(appId); }

    /** Reports an API call to QQ's statistics (none here). */
    public static void a(String api) {}

    /** onActivityResultData: QQ's login page never runs here (AuthAgent.b answers at once), so no result is QQ's. */
    public static boolean onActivityResultData(int requestCode, int resultCode, android.content.Intent data, a_2 listener) {
        return false;
    }

    /** setAccessToken(token, expiresIn). */
    public void f(String accessToken, String expiresIn) { a.b.b = accessToken; }

    /** setOpenId(openId). */
    public void g(String openId) { a.b.c = openId; }

    public static class QQAuth {
        public final AuthAgent a = new AuthAgent();
        public final QQToken b;

        QQAuth(String appId) { b = new QQToken(appId); }
    }

    public static class QQToken {
        public final String a;
        /** access token */
        public String b;
        /** open id */
        public String c;

        QQToken(String appId) { a = appId; }

        /** isSessionValid: never, as no QQ sign-in happens here. */
        public boolean c() { return false; }
    }

    public static class AuthAgent {
        /** login(activity, scope, listener, qrcode, params): QQ is not here, so the listener gets an error. */
        public int b(android.app.Activity activity, String scope, a_2 listener, boolean qrcode, java.util.HashMap<String, Object> params) {
            listener.a(new e_2(-1, "QQ sign-in is not available here", null));
            return -1;
        }
    }
}

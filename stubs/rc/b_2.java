// Stand-in for the QQ open SDK's HTTP helper (com.tencent.tauth:qqopensdk is not served), under the name the app's
// build left it: QQ's servers are not reached from here, so a request answers that QQ sign-in is not available.
package rc;

import android.content.Context;
import android.os.Bundle;
import tc.a_2;
import tc.d_2;
import tc.e_2;

public class b_2 {
    public static void f(d_2.QQToken token, Context context, String url, Bundle params, String method, a_2 listener) {
        listener.a(new e_2(-1, "QQ sign-in is not available here", url));
    }
}

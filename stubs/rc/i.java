// Stand-in for the QQ open SDK's utilities (com.tencent.tauth:qqopensdk is not served), under the name the app's
// build left it: no channel APK path is known here.
package rc;

import android.content.Context;

public class i {
    public static String c(Context context) { return null; }
}

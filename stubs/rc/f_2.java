// Stand-in for the QQ open SDK's global context holder (com.tencent.tauth:qqopensdk is not served), under the name
// the app's build left it.
package rc;

import android.content.Context;

public class f_2 {
    public static Context a;
}

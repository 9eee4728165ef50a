// Stand-in for the QQ open SDK's APK channel reader (com.tencent.tauth:qqopensdk is not served), under the name the
// app's build left it: no channel id is written into this app's package.
package rc;

import java.io.File;

public class d_2 {
    public static String a(File apk) { return null; }
}

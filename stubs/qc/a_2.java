// Stand-in for the QQ open SDK's log (com.tencent.tauth:qqopensdk is not served), under the name the app's build left
// it: writes to the Android log.
package qc;

import android.util.Log;

public class a_2 {
    public static void g(String tag, String msg) { Log.i(tag, msg); }

    public static void i(String tag, String msg) { Log.i(tag, msg); }

    public static void c(String tag, String msg) { Log.d(tag, msg); }

    public static void d(String tag, String msg) { Log.w(tag, msg); }

    public static void e(String tag, String msg, Throwable t) { Log.e(tag, msg, t); }
}

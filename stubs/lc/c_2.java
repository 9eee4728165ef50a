// Stand-in for the QQ open SDK's constants (com.tencent.tauth:qqopensdk is not served), under the name the app's
// build left it: the login parameter keys.
package lc;

public class c_2 {
    public static final String c = "scope";
    public static final String d = "qrcode";
    public static final String e = "enable_show_download_url";
}

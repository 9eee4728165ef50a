// Stand-in for the QQ open SDK's UiError (com.tencent.tauth:qqopensdk is not served), under the name the app's build
// left it: a = code, c = message, b = detail.
package tc;

public class e_2 {
    public final int a;
    public final String c;
    public final String b;

    public e_2(int code, String message, String detail) {
        a = code;
        c = message;
        b = detail;
    }
}

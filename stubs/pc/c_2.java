// Stand-in for the QQ open SDK's statistics reporter (com.tencent.tauth:qqopensdk is not served), under the name the
// app's build left it: nothing is reported here.
package pc;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public static c_2 a() { return INSTANCE; }

    public void b(boolean result, String api, String extra) {}
}

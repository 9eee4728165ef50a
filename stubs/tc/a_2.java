// Stand-in for the QQ open SDK's default UI listener (com.tencent.tauth:qqopensdk is not served), under the name the
// app's build left it: b = onComplete, a = onError.
package tc;

public class a_2 {
    public void b(Object response) {}

    public void onCancel() {}

    public void a(e_2 error) {}
}

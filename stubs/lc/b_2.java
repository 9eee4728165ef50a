// Stand-in for the QQ open SDK's API base (com.tencent.tauth:qqopensdk is not served), under the name the app's build
// left it: the OEM channel fields and the request listener wrapper.
package lc;

import tc.a_2;
import tc.e_2;

public class b_2 {
    public static String b;
    public static String c;
    public static String d;
    public static boolean e;

    /** Passes a request's answer on to the listener it wraps. */
    public static class a_2 extends tc.a_2 {
        private final tc.a_2 listener;

        public a_2(tc.a_2 listener) { this.listener = listener; }

        @Override public void b(Object response) { listener.b(response); }

        @Override public void onCancel() { listener.onCancel(); }

        @Override public void a(e_2 error) { listener.a(error); }
    }
}

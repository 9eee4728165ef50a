// Stand-in for the account SDK's holder of third-party app ids (the SDK is not here), under the name and package the
// app's build left it: WeChat (b), DingTalk (c), QQ (d), Google (e) and Facebook (f), read from the manifest.
package com.google.android.gms.internal.play_billing;

public final class k6_2 {
    public static String b;
    public static String c;
    public static String d;
    public static String e;
    public static String f;

    private k6_2() {}
}

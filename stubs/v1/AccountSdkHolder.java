// Stand-in for the account SDK's holder of the host app's callbacks (the SDK is not here), under the name the app's
// build left it: it keeps the token-update function that the login module hands it.
package v1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import user.model.BaseUserInfo;

public final class AccountSdkHolder {
    public static Function1<BaseUserInfo, Unit> loginAppLikeFunction;

    private AccountSdkHolder() {}
}

package account.binding;

import android.app.Activity;
import android.content.Intent;

import com.pelnemex.common.CommonUtilsKt;
import com.dratalor.accountui.ui.activity.AccountPhoneHomeActivity;

import kotlin.jvm.functions.Function0;

/**
 * BrabeToFragment2's kind 0: opens the phone home page, flagged as the home page. AccountFlowHelper
 * hands it to one-key login.
 */
public final class OneKeyFallbackAction implements Function0 {
    public final Object target;

    public OneKeyFallbackAction(Object activity) {
        this.target = activity;
    }

    @Override
    public final Object invoke() {
        Activity activity = (Activity) this.target;
        Intent intent = new Intent(activity, AccountPhoneHomeActivity.class);
        intent.putExtra("extra_home_page", true);
        CommonUtilsKt.safeStartActivity(activity, intent);
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Sends app events through the Facebook SDK when enabled. With enabled true, the constructor
 * starts SDK setup through d_2.l, and the FacebookSdkInitializer it passes calls onReady
 * afterwards; with enabled false, onReady is called at once, so callers get the tracker back
 * either way. logEvent maps an integer type to a fixed event name, except type 3, which logs a
 * purchase.
 */
package app.analytics.facebook;

import a4.r_2;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.o_2;

import app.bootstrap.ModeCallback;

import com.facebook.d_2;

import com.melvovan.drararix.lib.base.BaseApplication;

import app.util.y0_2;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;

public final class FacebookEventTracker implements AnalyticsTracker {
    public final BaseApplication application;
    public final boolean enabled;
    public final Lazy analyticsLazy;

    public FacebookEventTracker(BaseApplication application, boolean enabled, ModeCallback onReady) {
        this.application = application;
        this.enabled = enabled;
        // The logger is built lazily on its first getValue; logEvent returns before touching it
        // when enabled is false, so logEvent never builds it in that case.
        this.analyticsLazy = y0_2.b(new o_2(this, 2));

        if (enabled) {
            d_2.l(application, new FacebookSdkInitializer(onReady, this));
        } else {
            onReady.invoke(this);
        }
    }

    @Override
    public void logEvent(Map params, int eventType) {
        if (!enabled) return;

        Lazy lazy = this.analyticsLazy;
        if (eventType == 1) {
            ((a4.o_2) lazy.getValue()).a("af_first_install");
        } else if (eventType == 2) {
            ((a4.o_2) lazy.getValue()).a("sign_up");
        } else {
            // Types 1, 2, 4 and 5 log a named event with no parameters, type 3 falls through to
            // the purchase path below, and any other type is ignored.
            if (eventType != 3) {
                if (eventType == 4) {
                    ((a4.o_2) lazy.getValue()).a("af_d1_retention");
                    return;
                } else {
                    if (eventType != 5) {
                        return;
                    }
                    ((a4.o_2) lazy.getValue()).a("af_w1_retention");
                    return;
                }
            }
            // A missing or non-Double purchaseAmount becomes 0.0 and a missing or non-String
            // currency becomes USD; e.g. params {purchaseAmount: 9.99} logs 9.99 USD, while an
            // Integer amount logs 0.0.
            double doubleValue = 0.0d;
            Object conversion = params != null ? params.get("purchaseAmount") : null;
            Double d = conversion instanceof Double ? (Double) conversion : null;
            if (d != null) {
                doubleValue = d.doubleValue();
            }
            Object mapValue = params != null ? params.get("currency") : null;
            String str = mapValue instanceof String ? (String) mapValue : null;
            if (str == null) {
                str = "USD";
            }
            Currency currency = Currency.getInstance(str);
            Log.e("Facebook", "Track purchase amount = " + doubleValue + ", currency = " + str);
            a4.o_2 logger = (a4.o_2) lazy.getValue();
            BigDecimal decimal = new BigDecimal(doubleValue);
            Bundle bundle = new Bundle();
            // fb_content repeats the amount and currency as a one-element JSON array string, e.g.
            // [{"purchaseAmount": 9.99, "currency": "USD"}].
            StringBuilder sb = new StringBuilder();
            sb.append("[{\"purchaseAmount\": ");
            sb.append(doubleValue);
            sb.append(", \"currency\": \"");
            String currencyCode = currency.getCurrencyCode();
            sb.append(currencyCode);
            sb.append("\"}]");
            bundle.putString("fb_content", sb.toString());
            Unit unit = Unit.INSTANCE;

            r_2 delegate = logger.a;
            delegate.getClass();
            // delegate.h runs only when z4.a_2.b returns false for both the delegate and the r_2
            // class, and any Throwable from it goes to z4.a_2.a instead of escaping logEvent.
            if (!z4.a_2.b(delegate)) {
                try {
                    if (!z4.a_2.b(r_2.class)) {
                        try {
                            delegate.h(decimal, currency, bundle, false, null);
                        } catch (Throwable th) {
                            z4.a_2.a(th, r_2.class);
                        }
                    }
                } catch (Throwable th2) {
                    z4.a_2.a(th2, delegate);
                }
            }
        }
    }
}

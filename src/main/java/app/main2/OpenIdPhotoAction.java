/*
 * Opens the route /cutout/IDPhotoSizeActivity from the navigator's MainActivity through
 * ArouterNavigator, with the stored VIP flag in a bundle under key_is_vip_function.
 */
package app.main2;

import androidx.core.os.BundleKt;

import app.util.ArouterNavigator;

import com.melvovan.drararix.module.main.ui.main.MainActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenIdPhotoAction implements Function0<Unit> {

    public final MainNavigator target;
    public final boolean isVip;

    public OpenIdPhotoAction(MainNavigator target, boolean isVip) {
        this.target = target;
        this.isVip = isVip;
    }

    @Override
    public final Unit invoke() {
        MainActivity mainActivity = target.activity;
        // Boxing lets bundleOf store the flag as a boolean extra.
        Boolean isVip = this.isVip;
        ArouterNavigator.navigate(mainActivity, "/cutout/IDPhotoSizeActivity", BundleKt.bundleOf(new Pair("key_is_vip_function", isVip)));
        return Unit.INSTANCE;
    }
}

/*
 * Action that opens the ID-photo size screen from the MainFunctionHandler's activity and passes,
 * under key_is_vip_function, whether the function is a VIP one.
 */
package app.actions;

import androidx.core.os.BundleKt;

import com.melvovan.drararix.module.main.ui.main.MainActivity;

import app.core.NavigationUtils;

import kotlin.Pair;

import app.functional.Function0;

import kotlin.Unit;

public final class NavigateToSizeLambda implements Function0 {
   public final MainFunctionHandler state;
   public final boolean isVip;

   public NavigateToSizeLambda(MainFunctionHandler state, boolean isVip) {
      this.state = state;
      this.isVip = isVip;
   }

   @Override
   public final Object invoke() {
      MainActivity activity = this.state.activity;
      // The flag is boxed so bundleOf can store it as a Boolean extra.
      Boolean vip = this.isVip;
      NavigationUtils.navigateToPath(activity, "/cutout/IDPhotoSizeActivity", BundleKt.bundleOf(new Pair[]{new Pair("key_is_vip_function", vip)}));
      return Unit.INSTANCE;
   }
}

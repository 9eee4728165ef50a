/*
 * Kind 0 supplies a new empty ArrayList. Any other kind supplies the LoadingDialogFragment from
 * its companion's newInstance(3, null).
 */
package app.cutout.support;

import com.melvovan.drararix.module.cutout.view.ManualCutoutView;
import com.melvovan.drararix.module.login.ui.DeleteAccountActivity;

import ai.dialog.LoadingDialogFragment;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class CutoutFactory implements Function0 {
   public final int kind;

   public CutoutFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            int companion = ManualCutoutView.Companion;
            // A new list is built on every call, so callers never share one.
            return new ArrayList();
         default:
            int showExitLoading = DeleteAccountActivity.showExitLoading;
            return LoadingDialogFragment.Companion.newInstance(3, null);
      }
   }
}

/*
 * Adapts a Kotlin Function0 to a click listener: each click invokes the function, ignoring the
 * clicked view and the return value.
 */
package app.cutout.support;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class InvokeClickListener implements View.OnClickListener {
   public final Function0 listener;

   public InvokeClickListener(Function0 listener) {
      this.listener = listener;
   }

   @Override
   public final void onClick(View view) {
      this.listener.invoke();
   }
}

/*
 * Action that writes its number into the handler's pendingFunction and sets resumeCheckPending.
 * Running several such actions leaves only the last number in place.
 */
package app.actions;

import app.functional.Function0;

import kotlin.Unit;

public final class SetIntStateActionAlt implements Function0 {
   public final MainFunctionHandler state;
   public final int value;

   public SetIntStateActionAlt(MainFunctionHandler state, int value) {
      this.state = state;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      int value = this.value;
      MainFunctionHandler handler = this.state;
      handler.pendingFunction = value;
      handler.resumeCheckPending = true;
      return Unit.INSTANCE;
   }
}
